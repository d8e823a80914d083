/*
 * Holds one feed entry, including its banner fields, and persists it through Java externalization.
 * writeExternal writes twenty-four fields, and readExternal reads them back in the same order. Any
 * new field must therefore go into both methods at the same position, and streams written before
 * such a change will not read back correctly.
 */
package ru.vellavio.championat.data.vo;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Externalization creates the object through a public no-argument constructor before it calls
 * readExternal. This class has one implicitly because it declares no constructor, so adding a
 * constructor with parameters requires also keeping a no-argument one.
 */
public class LentaVO implements Externalizable{
    public String id = "";
    public String title = "";
    public String text = "";
    public String type = "";
    public String cover = "";
    public String link = "";
    public String dateStr = "";
    public String timeStr = "";
    /**
     * Stored as text, unlike the int in ArticleVO; simplifyToLenta converts it with
     * String.valueOf.
     */
    public String commentNum = "";
    public boolean isPhoto = false;
    public boolean isVideo = false;
    public long date = 0;
    public int coverNum = 0;
    public int sportIcon = 0;
    public boolean isOnSport = false;
    public boolean isOnMain = false;
    public String sport = "";
    public boolean isBrand = false;
    public String mid = "";
    public String bannerImage = "";
    public String bannerId = "";
    public String bannerLink = "";
    public int bannerBg = 0;
    public int importance = 0;

    /**
     * Primitive values carry no type tags in the stream, so swapping two readBoolean or readInt
     * calls does not fail. It silently exchanges values such as isPhoto and isVideo, or coverNum
     * and sportIcon. String fields come back null if null was written.
     */
    @Override
    public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        id = (String) objectInput.readObject();
        title = (String) objectInput.readObject();
        text = (String) objectInput.readObject();
        type = (String) objectInput.readObject();
        cover = (String) objectInput.readObject();
        link = (String) objectInput.readObject();
        dateStr = (String) objectInput.readObject();
        timeStr = (String) objectInput.readObject();
        commentNum = (String) objectInput.readObject();
        isPhoto = objectInput.readBoolean();
        isVideo = objectInput.readBoolean();
        date = objectInput.readLong();
        coverNum = objectInput.readInt();
        sportIcon = objectInput.readInt();
        isOnSport = objectInput.readBoolean();
        isOnMain = objectInput.readBoolean();
        sport = (String) objectInput.readObject();
        isBrand = objectInput.readBoolean();
        mid = (String) objectInput.readObject();
        bannerImage = (String) objectInput.readObject();
        bannerId = (String) objectInput.readObject();
        bannerLink = (String) objectInput.readObject();
        bannerBg = objectInput.readInt();
        importance = objectInput.readInt();
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeObject(id);
        objectOutput.writeObject(title);
        objectOutput.writeObject(text);
        objectOutput.writeObject(type);
        objectOutput.writeObject(cover);
        objectOutput.writeObject(link);
        objectOutput.writeObject(dateStr);
        objectOutput.writeObject(timeStr);
        objectOutput.writeObject(commentNum);
        objectOutput.writeBoolean(isPhoto);
        objectOutput.writeBoolean(isVideo);
        objectOutput.writeLong(date);
        objectOutput.writeInt(coverNum);
        objectOutput.writeInt(sportIcon);
        objectOutput.writeBoolean(isOnSport);
        objectOutput.writeBoolean(isOnMain);
        objectOutput.writeObject(sport);
        objectOutput.writeBoolean(isBrand);
        objectOutput.writeObject(mid);
        objectOutput.writeObject(bannerImage);
        objectOutput.writeObject(bannerId);
        objectOutput.writeObject(bannerLink);
        objectOutput.writeInt(bannerBg);
        objectOutput.writeInt(importance);
    }
}
