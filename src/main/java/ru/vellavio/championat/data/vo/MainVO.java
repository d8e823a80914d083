/*
 * Bundles lists of articles and news with matches grouped by ScoreTourVO into one externalizable
 * object. It writes and reads its five fields in the same order.
 */
package ru.vellavio.championat.data.vo;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.api.branding.BrandManager;

public class MainVO implements Externalizable{
    public List<LentaVO> articles = new ArrayList<LentaVO>();
    public List<LentaVO> news = new ArrayList<LentaVO>();
    /**
     * Lookups use ScoreTourVO's equals and hashCode. Every key, list and MatchVO must be
     * serializable, or writeExternal fails.
     */
    public Map<ScoreTourVO, List<MatchVO>> matches = new HashMap<ScoreTourVO, List<MatchVO>>();
    /**
     * These two fields are deprecated but are still written and read. Removing one of them from
     * only one of the two methods would shift every read that follows it.
     */
    @Deprecated
    public List<BrandManager.BrandBanner> specials = new ArrayList<BrandManager.BrandBanner>();
    @Deprecated
    public BrandManager.BrandBanner splash = new BrandManager.BrandBanner();

    @Override
    public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        articles = (List<LentaVO>) objectInput.readObject();
        news = (List<LentaVO>) objectInput.readObject();
        matches = (Map<ScoreTourVO, List<MatchVO>>) objectInput.readObject();
        specials = (List<BrandManager.BrandBanner>) objectInput.readObject();
        splash = (BrandManager.BrandBanner) objectInput.readObject();
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeObject(articles);
        objectOutput.writeObject(news);
        objectOutput.writeObject(matches);
        objectOutput.writeObject(specials);
        objectOutput.writeObject(splash);
    }
}
