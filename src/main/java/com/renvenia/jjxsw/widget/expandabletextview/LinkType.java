/*
 * Three kinds of link: web address, mention of somebody, and something special to the app itself.
 */
package com.renvenia.jjxsw.widget.expandabletextview;

public enum LinkType {
	// http://
	LINK_TYPE,
	// @ somebody
	MENTION_TYPE,
	// something special in self app
	SELF
}
