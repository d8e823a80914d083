/*
 * Three no-argument callbacks that signal a player is prepared, has completed or has failed.
 */
package com.ru.weborama.MASTAdView.ormma.util;

public interface OrmmaPlayerListener {
	public void onComplete();
	
	public void onPrepared();
	
	public void onError();
	
}
