/*
 * Groups Info Vectors for one request: a general list plus separate create, modify and delete
 * lists, together with a parent id, a relate id and an overwrite flag.
 */
package com.telbedex.interfacef.common;

import java.io.Serializable;
import java.util.Vector;

//消息数据
public class ReqSetInfoList implements Serializable {
	public Vector		infoList;//Info list
	public Vector		createInfoList;
	public Vector		modifyInfoList;
	public Vector 		deleteInfoList;

	public int          fatherId;
	public boolean      createOverwrite;
	public int          relateId;


	public ReqSetInfoList () {
	  this.infoList       = new Vector();
	  this.createInfoList = new Vector();
	  this.modifyInfoList = new Vector();
	  this.deleteInfoList = new Vector();

	  // The constructor leaves all four lists empty but non-null, sets both ids to -1 and sets
	  // createOverwrite to false.
	  this.fatherId        = -1;
	  this.createOverwrite = false;
	  this.relateId        = -1;
	}
}
