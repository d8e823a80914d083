/*
 * Holds one full article, including its body parts and related LentaVO items, and persists it
 * through Java externalization. writeExternal emits the seventeen fields in a fixed sequence, and
 * readExternal consumes them in that same sequence, so the two methods must be changed together.
 * simplifyToLenta converts the article into a LentaVO with a subset of its fields.
 */
package ru.vellavio.championat.data.vo;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.vellavio.championat.data.ArticleBody;
import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.Presets.Kw;

public class ArticleVO implements Externalizable {
    public String id = "";
    public String title = "";
    public String type = "";
    public String cover = "";
    public String link = "";
    public String author = "";
    public String source = "";
    public String sport = "";
    public String section = "";
    public String head = "";
    public long date = 0;
    public int commentNum = 0;
    public int sportIcon = 0;
    public List<LentaVO> readMores = new ArrayList<LentaVO>();
    /**
     * Unlike the other fields, body has no initializer and stays null until it is set. A null body
     * is written and read back as null.
     */
    public List<ArticleBody> body;
    public String mid = "";
    public String dateStr = "";

    /**
     * Reads the fields in exactly the order writeExternal wrote them. The casts are unchecked, so
     * a stream with a different order fails with a ClassCastException or silently assigns the
     * wrong primitive values. Strings come back as whatever was written, including null, which
     * replaces the empty-string defaults.
     */
    @Override
    public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        id = (String) objectInput.readObject();
        title = (String) objectInput.readObject();
        type = (String) objectInput.readObject();
        cover = (String) objectInput.readObject();
        link = (String) objectInput.readObject();
        author = (String) objectInput.readObject();
        source = (String) objectInput.readObject();
        sport = (String) objectInput.readObject();
        section = (String) objectInput.readObject();
        head = (String) objectInput.readObject();
        date = objectInput.readLong();
        commentNum = objectInput.readInt();
        sportIcon = objectInput.readInt();
        readMores = (List<LentaVO>) objectInput.readObject();
        body = (List<ArticleBody>) objectInput.readObject();
        mid = (String) objectInput.readObject();
        dateStr = (String) objectInput.readObject();
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeObject(id);
        objectOutput.writeObject(title);
        objectOutput.writeObject(type);
        objectOutput.writeObject(cover);
        objectOutput.writeObject(link);
        objectOutput.writeObject(author);
        objectOutput.writeObject(source);
        objectOutput.writeObject(sport);
        objectOutput.writeObject(section);
        objectOutput.writeObject(head);
        objectOutput.writeLong(date);
        objectOutput.writeInt(commentNum);
        objectOutput.writeInt(sportIcon);
        objectOutput.writeObject(readMores);
        objectOutput.writeObject(body);
        objectOutput.writeObject(mid);
        objectOutput.writeObject(dateStr);
    }

    /**
     * Copies id, date, cover, type and sport, and turns commentNum into text, so 12 becomes "12".
     * It also prefixes the title with Kw.FOUR_SPACES and clears the brand, photo and video flags.
     * Fields it does not copy, such as link, mid and sportIcon, keep their LentaVO defaults.
     */
    public LentaVO simplifyToLenta() {
        LentaVO article = new LentaVO();
        article.isBrand = false;
        article.id = id;
        article.date = date;
        // The pattern gives the day and month, each followed by a dash, in the default time zone.
        // For example, a date on 5 March gives "05-03-", which is then passed to
        // Configuros.humanizeDate.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-");
        String dateStrr = sdf.format(new Date(article.date));
        article.dateStr = Configuros.humanizeDate(dateStrr);

        article.isPhoto = false;
        article.isVideo = false;
        article.cover = cover;
        article.type = type;
        article.title = Kw.FOUR_SPACES + title;
        article.commentNum = String.valueOf(commentNum);
        article.sport = sport;
        return article;
    }


}
