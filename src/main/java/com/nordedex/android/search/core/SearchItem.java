/*
 * A paper record with extra per-row list state, built either empty or by copying a paper's fields
 * one setter at a time.
 */
package com.nordedex.android.search.core;

import com.nordedex.android.search.model.Paper;

/**
 * Search result or favorite entry: a Paper plus the list-only state (type, checked mark,
 * userId, createdTime, pdfPath) that the Paper copy constructor never fills.
 */
public final class SearchItem extends Paper {
	/**
	 * Row kind, left at 0 by both constructors until setType is called.
	 */
	private int type;
	/**
	 * Selection mark for the list, false on creation whichever constructor is used.
	 */
	private boolean checked = false;

	/**
	 * Package-private with no setter, so code in this package assigns it directly; both
	 * constructors leave it null.
	 */
	String userId;
	/**
	 * Stays 0 unless assigned directly from within this package.
	 */
	long createdTime;
	/**
	 * Null until setPdfPath is called or it is assigned directly from within this package.
	 */
	String pdfPath;

	public final String getPdfPath() {
		return pdfPath;
	}

	public SearchItem() {
		super();
	}
	
	/**
	 * The paper must not be null, because the first getter call would throw; the list-state fields
	 * above keep their defaults after the copy.
	 */
	public SearchItem(Paper paper){
		super();
		this.setAbstractText(paper.getAbstractText());
		this.setAffiliations(paper.getAffiliations());
		this.setAuthors(paper.getAuthors());
		this.setCategories(paper.getCategories());
		this.setCitations(paper.getCitations());
		this.setCKID(paper.getCKID());
		this.setCoreJournal(paper.getCoreJournal());
		this.setDOI(paper.getDOI());
		this.setExternalId(paper.getExternalId());
		this.setGrants(paper.getGrants());
		this.setPaperId(paper.getPaperId());
		this.setIncludeBy(paper.getIncludeBy());
		this.setISSN(paper.getISSN());
		this.setIssue(paper.getIssue());
		this.setJournal(paper.getJournal());
		this.setKeywords(paper.getKeywords());
		this.setMachineCategories(paper.getMachineCategories());
		this.setNumCited(paper.getNumCited());
		this.setPagination(paper.getPagination());
		this.setPMCID(paper.getPMCID());
		this.setPMID(paper.getPMID());
		this.setPubDate(paper.getPubDate());
		this.setPublicationTypes(paper.getPublicationTypes());
		this.setReferences(paper.getReferences());
		this.setReferenceCount(paper.getReferenceCount());
		this.setTitle(paper.getTitle());
		this.setVolume(paper.getVolume());
		this.setWeight(paper.getWeight());
		this.setWFID(paper.getWFID());
		this.setWPID(paper.getWPID());
	}

	public final boolean isChecked() {
		return checked;
	}

	public final void setChecked(boolean checked) {
		this.checked = checked;
	}

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setPdfPath(String pdfPath) {
		this.pdfPath = pdfPath;
	}
}
