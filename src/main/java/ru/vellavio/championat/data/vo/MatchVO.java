/*
 * Holds one match summary, with three team slots, their score lists and status flags, and persists
 * it through Java externalization. writeExternal emits twenty-two fields in a fixed order, and
 * readExternal consumes them in that order. Both methods must change together, or data already
 * written reads into the wrong fields.
 */
package ru.vellavio.championat.data.vo;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the implicit public no-argument constructor, which externalization calls before
 * readExternal.
 */
public class MatchVO implements Externalizable {
    public String id = "";
    public String teamOne = "";
    public String teamTwo = "";
    public String teamThree = "";
    public String sport = "";
    public String section = "";
    public String tid = "";
    public String tname = "";
    public int tpriority = 0;
    public String status = "";
    public String dateTime = "";
    public String logoOne = "";
    public String logoTwo = "";
    /**
     * The score lists start empty rather than null. readExternal replaces them with whatever list
     * was written, so after reading they can be null if null was stored.
     */
    public List<String> scoreOne = new ArrayList<String>();
    public List<String> scoreTwo = new ArrayList<String>();
    public List<String> scoreThree = new ArrayList<String>();
    public boolean isPostponed = false;
    public boolean isCanceled = false;
    public boolean isLive = false;
    public boolean isBegin = false;
    public boolean isTransText = false;
    /**
     * time is the last item written and read, so a new field added after it must be added in the
     * same place in both methods.
     */
    public long time = 0L;

    /**
     * The five booleans are read back-to-back in the order they were written. Reordering them on
     * only one side silently exchanges flags such as isLive and isBegin instead of failing.
     */
    @Override
    public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        id = (String) objectInput.readObject();
        teamOne = (String) objectInput.readObject();
        teamTwo = (String) objectInput.readObject();
        teamThree = (String) objectInput.readObject();
        sport = (String) objectInput.readObject();
        section = (String) objectInput.readObject();
        tid = (String) objectInput.readObject();
        tname = (String) objectInput.readObject();
        tpriority = objectInput.readInt();
        status = (String) objectInput.readObject();
        dateTime = (String) objectInput.readObject();
        logoOne = (String) objectInput.readObject();
        logoTwo = (String) objectInput.readObject();
        scoreOne = (List<String>) objectInput.readObject();
        scoreTwo = (List<String>) objectInput.readObject();
        scoreThree = (List<String>) objectInput.readObject();
        isPostponed = objectInput.readBoolean();
        isCanceled = objectInput.readBoolean();
        isLive = objectInput.readBoolean();
        isBegin = objectInput.readBoolean();
        isTransText = objectInput.readBoolean();
        time = objectInput.readLong();
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeObject(id);
        objectOutput.writeObject(teamOne);
        objectOutput.writeObject(teamTwo);
        objectOutput.writeObject(teamThree);
        objectOutput.writeObject(sport);
        objectOutput.writeObject(section);
        objectOutput.writeObject(tid);
        objectOutput.writeObject(tname);
        objectOutput.writeInt(tpriority);
        objectOutput.writeObject(status);
        objectOutput.writeObject(dateTime);
        objectOutput.writeObject(logoOne);
        objectOutput.writeObject(logoTwo);
        objectOutput.writeObject(scoreOne);
        objectOutput.writeObject(scoreTwo);
        objectOutput.writeObject(scoreThree);
        objectOutput.writeBoolean(isPostponed);
        objectOutput.writeBoolean(isCanceled);
        objectOutput.writeBoolean(isLive);
        objectOutput.writeBoolean(isBegin);
        objectOutput.writeBoolean(isTransText);
        objectOutput.writeLong(time);
    }
}
