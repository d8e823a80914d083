/*
 * Tournament table snapshot holding playoff and preliminary match lists plus four
 * StatTableCompositeVO tables (group, all, away and home). All six fields are written and read by
 * hand through Externalizable.
 */
package ru.vellavio.championat.domain.model.stat;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.domain.model.match.TeamMatch;

/**
 * Externalizable needs a public no-argument constructor, and the implicit default constructor
 * fills that role.
 */
public class StatTableVO implements Externalizable {
    public List<TeamMatch> playoff = new ArrayList<>();
    public List<TeamMatch> preliminary = new ArrayList<>();

    public StatTableCompositeVO group = new StatTableCompositeVO();
    public StatTableCompositeVO all = new StatTableCompositeVO();
    public StatTableCompositeVO away = new StatTableCompositeVO();
    public StatTableCompositeVO home = new StatTableCompositeVO();

    @SuppressWarnings("unchecked")
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The cast is unchecked, so a list whose elements are not TeamMatch fails only later, when
        // an element is used.
        playoff = (List<TeamMatch>) in.readObject();
        preliminary = (List<TeamMatch>) in.readObject();
        group = (StatTableCompositeVO) in.readObject();
        all = (StatTableCompositeVO) in.readObject();
        away = (StatTableCompositeVO) in.readObject();
        home = (StatTableCompositeVO) in.readObject();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Each value is written as an object, so the lists, their TeamMatch elements and the
        // composite tables must all be serializable.
        out.writeObject(playoff);
        out.writeObject(preliminary);
        out.writeObject(group);
        out.writeObject(all);
        out.writeObject(away);
        out.writeObject(home);
    }
}
