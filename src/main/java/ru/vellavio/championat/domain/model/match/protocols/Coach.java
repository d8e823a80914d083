/*
 * Immutable serializable record of a team coach: an id, a name and a flag telling the main coach
 * from the others. ProtocolTeamMatch holds one for each side.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.io.Serializable;

/**
 * Тренер команды
 */
public class Coach implements Serializable {

    private final String id;
    private final String name;
    private final boolean main;

    public Coach(String id, String name, boolean main) {
        this.id = id;
        this.name = name;
        this.main = main;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isMain() {
        return main;
    }
}
