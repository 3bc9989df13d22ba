package com.yc.gloryfitpro.entity.home;

/**
 * One card of the home grid: its id (1 rate, 2 sleep, 3 blood pressure, ...) and status, 1 shown.
 */
public class HomeItemInfo {
    private int id;
    private int status;

    public HomeItemInfo(int id, int status) {
        this.id = id;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
