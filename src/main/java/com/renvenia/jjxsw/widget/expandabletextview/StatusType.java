/*
 * The two display states, expand and contract, read and set through ExpandableStatusFix.
 */
package com.renvenia.jjxsw.widget.expandabletextview;

public enum StatusType {
	/** show expand */
	STATUS_EXPAND,
	/** show contract */
	STATUS_CONTRACT
}
