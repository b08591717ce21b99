/*
 * Plain data holder for one aarti row, filled by DataAdapter through the setters and read by
 * AartiAdapter for its title; english and id have setters but no getters.
 */
package com.renlerel.ganeshji;

public class Aarti {
    /**
     * Fields are package-private, so any class in this package can read english and id directly
     * even without getters.
     */
    String title,hindi,english,youtubeId;
    int id;

    public String getHindi() {
        return hindi;
    }

    public String getTitle() {
        return title;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public void setHindi(String hindi) {
        this.hindi = hindi;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }
}
