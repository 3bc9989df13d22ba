/* Stand-in for the motion-sensing game SDK com.tenmeter.smlibrary (not served by any registry; a game service is not rebuilt): only the members this app calls. */
package com.tenmeter.smlibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One game: its name, description and picture address. */
public class SMGameInfo implements Parcelable {
    private final String gname;
    private final String details;
    private final String urls;

    public SMGameInfo(String gname, String details, String urls) {
        this.gname = gname;
        this.details = details;
        this.urls = urls;
    }

    public String getGname() {
        return gname;
    }

    public String getDetails() {
        return details;
    }

    public String getUrls() {
        return urls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gname);
        dest.writeString(details);
        dest.writeString(urls);
    }

    public static final Creator<SMGameInfo> CREATOR = new Creator<SMGameInfo>() {
        @Override
        public SMGameInfo createFromParcel(Parcel in) {
            return new SMGameInfo(in.readString(), in.readString(), in.readString());
        }

        @Override
        public SMGameInfo[] newArray(int size) {
            return new SMGameInfo[size];
        }
    };
}
