/* Stand-in for the outside AI cloud service com.artillery.ctc (not served by any registry; the service cannot be reached here). */
package com.artillery.ctc.uitls;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Base64Utils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The whole file as Base64 without line breaks; an unreadable file gives "". */
        public String encodeToString(File file) {
            try {
                return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
            } catch (IOException e) {
                return "";
            }
        }
    }
}
