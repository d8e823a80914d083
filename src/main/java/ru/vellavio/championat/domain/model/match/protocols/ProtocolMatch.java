/*
 * Common protocol data: about text, notice and translation entries.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.util.List;

public interface ProtocolMatch {
    String getAbout();

    String getNotice();

    List<Translation> getTranslation();
}
