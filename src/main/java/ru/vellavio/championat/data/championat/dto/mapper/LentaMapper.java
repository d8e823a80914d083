/*
 * Converts feed dtos into LentaItem objects. getLentaItem holds the per-item rules and is also
 * used directly by ArticleMapper. An item is kept only if its type matches article, news or photo
 * ignoring case, and it has a title, an _id, a non-zero pubDate and a non-zero id. Relative links
 * get the site host, pubDate is scaled by 1000, and the subtype id becomes a photo, video or
 * exclusive mark.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import android.text.TextUtils;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import ru.vellavio.championat.data.championat.dto.LentaDto;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.lenta.ExternalImage;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemMark;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.domain.model.sport.SportModel;

public class LentaMapper implements Mapper<List<LentaDto>, List<LentaItem>> {

    /**
     * The case-insensitive comparator lets "News" or "NEWS" find the news type; unknown strings
     * give null.
     */
    private final static TreeMap<String, LentaItemType> types = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static {
        types.put("article", LentaItemType.ARTICLE);
        types.put("news", LentaItemType.NEWS);
        types.put("photo", LentaItemType.PHOTO);
    }

    @Override
    public List<LentaItem> transform(List<LentaDto> dtoList) {
        List<LentaItem> res = new ArrayList<>();
        // Null or empty input gives an empty list rather than null.
        if (dtoList == null || dtoList.size() == 0) {
            return res;
        }
        LentaItem lentaItem;
        for (LentaDto dto : dtoList) {
            lentaItem = getLentaItem(dto);
            // A photo gallery is read on its own (PhotoMapper); lists hold articles and news.
            if (lentaItem != null && lentaItem.getType() != LentaItemType.PHOTO) {
                res.add(lentaItem);
            }
        }
        return res;
    }

    /**
     * Returns null for invalid or null dtos, so every caller must check the result.
     */
    public static LentaItem getLentaItem(LentaDto dto) {
        if (!validLentaItem(dto)) {
            return null;
        }
        final ExternalImage cover;
        if (dto.image != null) {
            cover = new ExternalImage(dto.image.url);
        } else {
            cover = ExternalImage.EMPTY;
        }
        boolean onMain = false;
        boolean denyComment = false;
        if (dto.flags != null) {
            // onMain needs a positive value while denyComment accepts any non-zero one, so a
            // negative onMain counts as false but a negative denyComment counts as true.
            onMain = dto.flags.onMain > 0 ? true : false;
            denyComment = dto.flags.denyComment != 0 ? true : false;
        }
        String link = Strings.nullToEmpty(dto.directLink);
        // Same rule as for read-more links: "/news/1" gets the host prefix, while absolute http
        // links and other forms are left as they are.
        if (!link.contains("http://") && link.startsWith("/")) {
            link = "http://www.championat.com" + dto.directLink;
        }

        LentaItemMark mark = null;
        if (dto.subType != null) {
            // Subtype ids other than 1, 2 and 4 leave the mark null.
            switch (dto.subType.id) {
                case 1: {
                    mark = LentaItemMark.PHOTO;
                    break;
                }
                case 2: {
                    mark = LentaItemMark.VIDEO;
                    break;
                }
                case 4: {
                    mark = LentaItemMark.EXCLUSIVE;
                    break;
                }
            }
        }
        ArrayList<SportKind> sportKinds = new ArrayList<>();
        // At most one sport kind is attached, taken from the main section and only when that
        // section has a label.
        if (dto.mainSection != null && !Strings.isNullOrEmpty(dto.mainSection.label)) {
            sportKinds.add(new SportKind(dto.mainSection.label, Strings.nullToEmpty(dto.mainSection.name)));
        }
        SportModel sportModel = new SportModel(Sport.getByName(dto.sport), sportKinds);
        // pubDate is multiplied by 1000 here, e.g. 1500000000 becomes 1500000000000.
        return new LentaItem(dto._id,
                Long.toString(dto.id),
                dto.title,
                Strings.nullToEmpty(dto.head),
                getLentaItemType(dto.type),
                cover,
                link,
                dto.pubDate * 1000L,
                onMain,
                denyComment,
                sportModel,
                mark
        );
    }

    public static LentaItemType getLentaItemType(String type) {
        // Null and empty strings return null before the lookup, since a TreeMap using this
        // comparator throws on a null key.
        return !TextUtils.isEmpty(type) ? types.get(type) : null;
    }

    private static boolean validLentaItem(LentaDto dto) {
        if (dto == null) {
            return false;
        }
        LentaItemType type = getLentaItemType(dto.type);
        // The type check runs first, and the null dto case is handled above, so static callers may
        // pass null.
        return type != null && !Strings.isNullOrEmpty(dto.title) && !Strings.isNullOrEmpty(dto._id) && dto.pubDate != 0L && dto.id != 0L;
    }
}
