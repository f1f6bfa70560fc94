/*
 * Contract for a view whose expanded or contracted StatusType can be read and set.
 */
package com.renvenia.jjxsw.widget.expandabletextview;

public interface ExpandableStatusFix {
	public StatusType getStatus();
	public void setStatus(StatusType status);

}
