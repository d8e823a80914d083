// Stand-in for the maker's ad library (ru.rambler.common.ad): told how the load of a placement ended.
package ru.rambler.common.ad;

public interface AdContentObserver {

    void load(AdData data);

    void noData();
}
