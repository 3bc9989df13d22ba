/*
 * Publishes three ephemeris files on a local AppServer and asks GpsUtils to download two of them
 * through the Retrofit API that the server property points at. The test then checks the stored
 * bytes and that the file nobody asked for is absent. isFilePreparation must report false before
 * the download, so the folder starts without those files.
 */
package com.yc.gloryfitpro.sport;

import static com.yc.gloryfitpro.sport.SportTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.utils.gpsstatus.GpsUtils;
import com.yc.nadalsdk.bean.EphemerisParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import appserver.AppServer;

/** The ephemeris files a watch asks for, fetched from the app server into today's AGPS folder. */
@RunWith(RobolectricTestRunner.class)
public class AgpsDownloadTest {
    private AppServer server;

    @Before
    public void start() throws Exception {
        server = new AppServer(0);
        // Set before any Retrofit call so the download reaches this server, and cleared after each
        // test so the property does not carry over to later tests.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
    }

    @Test
    public void theRequestedFilesAreDownloadedAndThenReady() throws Exception {
        byte[] gps = {1, 2, 3, 4};
        byte[] bds = {5, 6, 7};
        server.publishAgpsFile("gps_ephemeris.dat", gps);
        server.publishAgpsFile("bds_ephemeris.dat", bds);
        server.publishAgpsFile("gal_ephemeris.dat", new byte[]{9});
        List<String> wanted = Arrays.asList("gps_ephemeris", "bds_ephemeris");
        EphemerisParams params = new EphemerisParams();
        params.setUrlList(wanted);
        params.setVersion(2);
        assertFalse(GpsUtils.isFilePreparation(wanted));

        // An empty anonymous BaseModel subclass supplies the network API. The download finishes
        // asynchronously, so the test polls for the files.
        GpsUtils.getFileAndDownload(new BaseModel() {
        }.getNetServiceApi(), params);

        waitFor(() -> GpsUtils.isFilePreparation(wanted));
        assertArrayEquals(gps, Files.readAllBytes(new File(GpsUtils.getGpsPath(), "gps_ephemeris").toPath()));
        assertArrayEquals(bds, Files.readAllBytes(new File(GpsUtils.getGpsPath(), "bds_ephemeris").toPath()));
        // Files are stored under the names given in urlList, without the .dat suffix they were
        // published with, and a published file missing from urlList is not fetched.
        assertFalse(new File(GpsUtils.getGpsPath(), "gal_ephemeris").exists());
    }
}
