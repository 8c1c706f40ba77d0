/*
 * Holds one player's saved record; Gson turns it to and from the per-player JSON file, so each
 * field name is also a key in that file.
 */
package com.syreren.lifeplugin;

import java.util.Date;

public class Data {

    private String username;
    private String uuid;
    private int lifeCount;
    private boolean banned;

    /**
     * Set to the creation time for a new file and to the death time when the last life is lost.
     */
    private Date date;

    public Data(String username, String uuid, int lifeCount, boolean banned,Date date) {
        this.username = username;
        this.uuid = uuid;
        this.lifeCount = lifeCount;
        this.banned = banned;
        this.date = date;


    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public int getLifeCount() {
        return lifeCount;
    }

    public boolean isBanned() {
        return banned;
    }

    public Date getDate() {
        return this.date;
    }
}
