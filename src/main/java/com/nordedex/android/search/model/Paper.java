/*
 * Holds the bibliographic record for one paper, filled either by setters or in one pass from a
 * JSON object by the constructor. The constructor wraps each scalar key in its own try/catch, so a
 * missing or unreadable key prints a stack trace and leaves that field at its default (null, 0 or
 * 0.0) while parsing goes on. Array keys go through private parse helpers that create a list only
 * when the array is present, so an absent array leaves the list null rather than empty. The text
 * getters flatten these lists for display and deal with null or empty lists themselves.
 */
package com.nordedex.android.search.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Paper {

    /**
     * Read from the JSON key "id", not "paperId"; stays 0 when that key is missing or not an int.
     */
    int paperId;
    /**
     * Null when the JSON has no readable "abstractText" object or ArticleSummary fails to parse
     * it; getAbstractContent checks for that.
     */
    ArticleSummary abstractText;
    String title;
    /**
     * Raw list; the JSON path fills it with Strings, and getKeywordsText casts every element to
     * String, so a list given to setKeywords must hold only Strings.
     */
    List keywords;
    /**
     * Filled from the singular key "citation" and null when that array is absent; it is kept apart
     * from numCited, which comes from its own key.
     */
    int[] citations;
    /**
     * getAuthorsText casts every element to String.
     */
    List authors;
    String journal;
    String volume;
    String issue;
    String pubDate;
    List affiliations;
    List grants;
    String ISSN;
    String pagination;
    List categories;
    List machineCategories;
    /**
     * Read from the all-lowercase key "includeby", unlike the camel-case keys used elsewhere.
     */
    List includeBy;
    List publicationTypes;
    /**
     * Read from its own key and never recomputed from the size of references, so the two can
     * disagree.
     */
    int referenceCount;
    List references;
    String PMID;
    String WPID;
    String WFID;
    String CKID;
    String PMCID;
    String DOI;
    int numCited;
    double weight;
    int coreJournal;

    String externalId;

    public Paper() {
    }

    /**
     * jsonPaper must not be null: a null argument throws NullPointerException at the first getInt,
     * and the catch blocks handle only JSONException. Every other failure is absorbed per field,
     * so a partly filled Paper is still returned.
     */
    public Paper(JSONObject jsonPaper) {

        try {
            paperId = jsonPaper.getInt("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            title = jsonPaper.getString("title");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stays null when the key is missing, which the null check below relies on to skip
        // building an ArticleSummary.
        JSONObject jsonAbstract = null;

        try {
            jsonAbstract = jsonPaper.getJSONObject("abstractText");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonAbstract != null) {
            try {
                // ArticleSummary's constructor can itself throw JSONException; in that case
                // abstractText stays null.
                abstractText = new ArticleSummary(jsonAbstract);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Each parse helper touches only its own field, so the order of these calls does not
        // change the result.
        parseKeywords(jsonPaper);

        try {
            journal = jsonPaper.getString("journal");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            volume = jsonPaper.getString("volume");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            issue = jsonPaper.getString("issue");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            pubDate = jsonPaper.getString("pubDate");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        parseAuthors(jsonPaper);
        parseAffiliations(jsonPaper);
        parseGrants(jsonPaper);

        try {
            ISSN = jsonPaper.getString("ISSN");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            pagination = jsonPaper.getString("pagination");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        parseCategories(jsonPaper);
        parseMachineCategories(jsonPaper);
        parseIncludeBy(jsonPaper);
        parsePublicationTypes(jsonPaper);

        try {
            referenceCount = jsonPaper.getInt("referenceCount");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        parseReferences(jsonPaper);

        try {
            PMID = jsonPaper.getString("PMID");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            WFID = jsonPaper.getString("WFID");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            WPID = jsonPaper.getString("WPID");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            CKID = jsonPaper.getString("CKID");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            PMCID = jsonPaper.getString("PMCID");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            DOI = jsonPaper.getString("DOI");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            numCited = jsonPaper.getInt("numCited");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        parseCitations(jsonPaper);

        try {
            // getDouble also accepts integer values, so a weight of 3 in the JSON becomes 3.0.
            weight = jsonPaper.getDouble("weight");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            coreJournal = jsonPaper.getInt("coreJournal");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            externalId = jsonPaper.getString("externalId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the "citation" array; a missing or non-array key leaves citations null, not an empty
     * array.
     */
    private void parseCitations(JSONObject jsonPaper) {
        JSONArray jsonCitations = null;

        try {
            jsonCitations = jsonPaper.getJSONArray("citation");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonCitations != null) {
            // The array is sized before any element is read, so an element getInt rejects keeps 0
            // in its slot instead of shortening the result: [12, "x", 7] becomes {12, 0, 7}.
            citations = new int[jsonCitations.length()];

            for (int i = 0; i < jsonCitations.length(); i++) {
                try {
                    citations[i] = jsonCitations.getInt(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Unlike parseCitations, an element getString rejects is skipped rather than kept as a
     * placeholder, so the list can be shorter than the JSON array; an absent "reference" key
     * leaves references null.
     */
    private void parseReferences(JSONObject jsonPaper) {
        JSONArray jsonReferences = null;

        try {
            jsonReferences = jsonPaper.getJSONArray("reference");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonReferences != null) {
            references = new ArrayList();

            for (int i = 0; i < jsonReferences.length(); i++) {
                try {
                    references.add(jsonReferences.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same skip-on-failure pattern as parseReferences, over the singular key "publicationType".
     */
    private void parsePublicationTypes(JSONObject jsonPaper) {
        JSONArray jsonPTs = null;

        try {
            jsonPTs = jsonPaper.getJSONArray("publicationType");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonPTs != null) {
            publicationTypes = new ArrayList();

            for (int i = 0; i < jsonPTs.length(); i++) {
                try {
                    publicationTypes.add(jsonPTs.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * An absent "includeby" array leaves includeBy null, while an empty array yields an empty
     * list.
     */
    private void parseIncludeBy(JSONObject jsonPaper) {
        JSONArray jsonIncludeBy = null;

        try {
            jsonIncludeBy = jsonPaper.getJSONArray("includeby");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonIncludeBy != null) {
            includeBy = new ArrayList();

            for (int i = 0; i < jsonIncludeBy.length(); i++) {
                try {
                    includeBy.add(jsonIncludeBy.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Key is the singular "machineCategory"; an unreadable element is dropped, as in
     * parseReferences.
     */
    private void parseMachineCategories(JSONObject jsonPaper) {
        JSONArray jsonMachineCategories = null;

        try {
            jsonMachineCategories = jsonPaper.getJSONArray("machineCategory");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonMachineCategories != null) {
            machineCategories = new ArrayList();

            for (int i = 0; i < jsonMachineCategories.length(); i++) {
                try {
                    machineCategories.add(jsonMachineCategories.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Reads "category"; the list is created only when the array exists, so getCategories returns
     * null, not an empty list, for a paper without it.
     */
    private void parseCategories(JSONObject jsonPaper) {
        JSONArray jsonCategories = null;

        try {
            jsonCategories = jsonPaper.getJSONArray("category");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonCategories != null) {
            categories = new ArrayList();

            for (int i = 0; i < jsonCategories.length(); i++) {
                try {
                    categories.add(jsonCategories.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the singular "grant" array into grants with the same drop-on-failure rule.
     */
    private void parseGrants(JSONObject jsonPaper) {
        JSONArray jsonGrants = null;

        try {
            jsonGrants = jsonPaper.getJSONArray("grant");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonGrants != null) {
            grants = new ArrayList();

            for (int i = 0; i < jsonGrants.length(); i++) {
                try {
                    grants.add(jsonGrants.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads "affiliation"; getAffiliationsText later turns this list into comma-terminated text.
     */
    private void parseAffiliations(JSONObject jsonPaper) {
        JSONArray jsonAffiliations = null;

        try {
            jsonAffiliations = jsonPaper.getJSONArray("affiliation");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonAffiliations != null) {
            affiliations = new ArrayList();

            for (int i = 0; i < jsonAffiliations.length(); i++) {
                try {
                    affiliations.add(jsonAffiliations.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Reads "author"; getAuthorsText later turns this list into comma-terminated text.
     */
    private void parseAuthors(JSONObject jsonPaper) {
        JSONArray jsonAuthors = null;

        try {
            jsonAuthors = jsonPaper.getJSONArray("author");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonAuthors != null) {
            authors = new ArrayList();

            for (int i = 0; i < jsonAuthors.length(); i++) {
                try {
                    authors.add(jsonAuthors.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * "keywords" is the only plural array key this class reads; every other list key is singular.
     */
    private void parseKeywords(JSONObject jsonPaper) {
        JSONArray jsonKeywords = null;

        try {
            jsonKeywords = jsonPaper.getJSONArray("keywords");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonKeywords != null) {
            keywords = new ArrayList();

            for (int i = 0; i < jsonKeywords.length(); i++) {
                try {
                    keywords.add(jsonKeywords.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @return the cKID
     */
    public final String getCKID() {
        return CKID;
    }

    /**
     * @return the PMCID
     */
    public final String getPMCID() {
        return PMCID;
    }

    /**
     * @return the dOI
     */
    public final String getDOI() {
        return DOI;
    }

    /**
     * @return the numCited
     */
    public final int getNumCited() {
        return numCited;
    }

    /**
     * @return the citations
     */
    public final int[] getCitations() {
        // Returns the stored array itself, so writes by the caller change this Paper; null when no
        // citation array was parsed or set.
        return citations;
    }

    /**
     * @return the weight
     */
    public final double getWeight() {
        return weight;
    }

    /**
     * @return the coreJournal
     */
    public final int getCoreJournal() {
        // 0 when "coreJournal" was missing or not an int and no setter was called.
        return coreJournal;
    }

    /**
     * @return the externalId
     */
    public final String getExternalId() {
        return externalId;
    }

    /**
     * @return the paperId
     */
    public final int getPaperId() {
        return paperId;
    }

    /**
     * @param pWeight
     *            the weight to set
     */
    public final void setWeight(double pWeight) {
        weight = pWeight;
    }

    /**
     * @param pPaperId
     *            the paperId to set
     */
    public final void setPaperId(int pPaperId) {
        paperId = pPaperId;
    }

    /**
     * @param pAbstractText
     *            the abstractText to set
     */
    public final void setAbstractText(ArticleSummary pAbstractText) {
        // Passing null makes getAbstractContent return a single space.
        abstractText = pAbstractText;
    }

    /**
     * @param pTitle
     *            the title to set
     */
    public final void setTitle(String pTitle) {
        title = pTitle;
    }

    /**
     * @param pKeywords
     *            the keywords to set
     */
    public final void setKeywords(List pKeywords) {
        // The list is stored without copying; its elements must be Strings for the casts in
        // getKeywordsText.
        keywords = pKeywords;
    }

    /**
     * @param pCitations
     *            the citations to set
     */
    public final void setCitations(int[] pCitations) {
        // Stored as given; numCited is not updated to match its length.
        citations = pCitations;
    }

    /**
     * @return the title
     */
    public final String getTitle() {
        return title;
    }

    /**
     * @param pReferenceCount
     *            the referenceCount to set
     */
    public final void setReferenceCount(int pReferenceCount) {
        // Independent of references; setting one does not change the other.
        referenceCount = pReferenceCount;
    }

    /**
     * @param pAuthors
     *            the authors to set
     */
    public final void setAuthors(List pAuthors) {
        authors = pAuthors;
    }

    /**
     * @param pJournal
     *            the journal to set
     */
    public final void setJournal(String pJournal) {
        journal = pJournal;
    }

    /**
     * @return the abstractContent
     */
    public final String getAbstractContent() {
        // Returned as is when abstractText is null, so callers get a single space rather than an
        // empty string or null.
        String abstractS = " ";
        if (abstractText == null) {
            return abstractS;
        }
        StringBuffer sb = new StringBuffer();
        // Appends the seven sections in a fixed order, background first and text last, each passed
        // through ArticleSummary.joinLines; this method adds no separator between sections.
        sb.append(ArticleSummary.joinLines(abstractText.background))
                .append(ArticleSummary.joinLines(abstractText.objective))
                .append(ArticleSummary.joinLines(abstractText.methods))
                .append(ArticleSummary.joinLines(abstractText.results))
                .append(ArticleSummary.joinLines(abstractText.conclusions))
                .append(ArticleSummary.joinLines(abstractText.copyrights))
                .append(ArticleSummary.joinLines(abstractText.text));

        abstractS = sb.toString();

        return abstractS;
    }

    /**
     * @param pVolume
     *            the volume to set
     */
    public final void setVolume(String pVolume) {
        volume = pVolume;
    }

    /**
     * @param pNumCited
     *            the numCited to set
     */
    public final void setNumCited(int pNumCited) {
        numCited = pNumCited;
    }

    /**
     * @param pAffiliations
     *            the affiliations to set
     */
    public final void setAffiliations(List pAffiliations) {
        affiliations = pAffiliations;
    }

    /**
     * @return the abstractText
     */
    public final ArticleSummary getAbstractText() {
        return abstractText;
    }

    /**
     * @param pIssue
     *            the issue to set
     */
    public final void setIssue(String pIssue) {
        issue = pIssue;
    }

    /**
     * @param pCoreJournal
     *            the coreJournal to set
     */
    public final void setCoreJournal(int pCoreJournal) {
        coreJournal = pCoreJournal;
    }

    /**
     * @param pGrants
     *            the grants to set
     */
    public final void setGrants(List pGrants) {
        grants = pGrants;
    }

    /**
     * @return the keywordstext
     */
    public final String getKeywordsText() {
        // Both null and empty lists give a single space, matching getAbstractContent but not
        // getAuthorsText, which gives an empty string.
        if ((keywords == null) || (keywords.size() == 0)) {
            return " ";
        }

        StringBuffer sBuffer = new StringBuffer();
        // The first keyword goes in bare and each later one gets a leading ", ", so ["a", "b",
        // "c"] becomes "a, b, c" with no trailing separator.
        sBuffer.append((String) keywords.get(0));
        for (int i = 1; i < keywords.size(); i++) {
            sBuffer.append(", ").append((String) keywords.get(i));
        }

        return sBuffer.toString();
    }

    /**
     * @param pPubDate
     *            the pubDate to set
     */
    public final void setPubDate(String pPubDate) {
        pubDate = pPubDate;
    }

    /**
     * @param pCategories
     *            the categories to set
     */
    public final void setCategories(List pCategories) {
        categories = pCategories;
    }

    /**
     * @return the keywords
     */
    public final List getKeywords() {
        return keywords;
    }

    /**
     * @param pIssn
     *            the issn to set
     */
    public final void setISSN(String pIssn) {
        ISSN = pIssn;
    }

    /**
     * @param pMachineCategories
     *            the machineCategories to set
     */
    public final void setMachineCategories(List pMachineCategories) {
        machineCategories = pMachineCategories;
    }

    /**
     * @return the journal
     */
    public final String getJournal() {
        return journal;
    }

    /**
     * @param pPagination
     *            the pagination to set
     */
    public final void setPagination(String pPagination) {
        pagination = pPagination;
    }

    /**
     * @param pIncludeBy
     *            the includeBy to set
     */
    public final void setIncludeBy(List pIncludeBy) {
        includeBy = pIncludeBy;
    }

    /**
     * @return the volume
     */
    public final String getVolume() {
        return volume;
    }

    /**
     * @param pPmid
     *            the pMID to set
     */
    public final void setPMID(String pPmid) {
        PMID = pPmid;
    }

    /**
     * @param pPublicationTypes
     *            the publicationTypes to set
     */
    public final void setPublicationTypes(List pPublicationTypes) {
        publicationTypes = pPublicationTypes;
    }

    /**
     * @return the issue
     */
    public final String getIssue() {
        return issue;
    }

    /**
     * @param pWfid
     *            the wFID to set
     */
    public final void setWFID(String pWfid) {
        WFID = pWfid;
    }

    /**
     * @param pReferences
     *            the references to set
     */
    public final void setReferences(List pReferences) {
        references = pReferences;
    }

    /**
     * @return the pubDate
     */
    public final String getPubDate() {
        return pubDate;
    }

    /**
     * @param pWpid
     *            the wPID to set
     */
    public final void setWPID(String pWpid) {
        WPID = pWpid;
    }

    /**
     * @return the authors, each followed by a comma
     */
    public final String getAuthorsText() {
        // Empty string for a null or empty list, unlike the single space from getKeywordsText.
        String authorsS = "";
        if ((authors == null) || (authors.isEmpty())) {
            return authorsS;
        }
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < authors.size(); i++) {
            // Appends a comma after every entry including the last, with no space: ["A", "B"]
            // gives "A,B,".
            sb.append((String) authors.get(i)).append(',');
        }

        authorsS = sb.toString();
        return authorsS;
    }

    /**
     * @param pCkid
     *            the cKID to set
     */
    public final void setCKID(String pCkid) {
        CKID = pCkid;
    }

    /**
     * @return the authors
     */
    public final List getAuthors() {
        return authors;
    }

    /**
     * @param pPmcid
     *            the PMCID to set
     */
    public final void setPMCID(String pPmcid) {
        PMCID = pPmcid;
    }

    /**
     * @return the affiliationsText
     */
    public final String getAffiliationsText() {
        // Returns "" for a null or empty list, the same as getAuthorsText.
        String affiliationText = "";
        if ((affiliations == null) || (affiliations.isEmpty())) {
            return affiliationText;
        }
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < affiliations.size(); i++) {
            // Same trailing-comma form as getAuthorsText: ["X", "Y"] becomes "X,Y,".
            sb.append((String) affiliations.get(i)).append(',');
        }

        affiliationText = sb.toString();
        return affiliationText;
    }

    /**
     * @param pDoi
     *            the dOI to set
     */
    public final void setDOI(String pDoi) {
        DOI = pDoi;
    }

    /**
     * @return the affiliations
     */
    public final List getAffiliations() {
        return affiliations;
    }

    /**
     * @param pExternalId
     *            the externalId to set
     */
    public final void setExternalId(java.lang.String pExternalId) {
        externalId = pExternalId;
    }

    /**
     * @return the grants
     */
    public final List getGrants() {
        return grants;
    }

    /**
     * @return the issn
     */
    public final String getISSN() {
        return ISSN;
    }

    /**
     * @return the pagination
     */
    public final String getPagination() {
        // Only this string getter maps null to an empty string; the others, such as getDOI or
        // getTitle, can return null.
        if (pagination == null) {
            return "";
        }
        return pagination;
    }

    /**
     * @return the categories
     */
    public final List getCategories() {
        return categories;
    }

    /**
     * @return the machineCategories
     */
    public final List getMachineCategories() {
        return machineCategories;
    }

    /**
     * @return the includeBy
     */
    public final List getIncludeBy() {
        return includeBy;
    }

    /**
     * @return the publicationTypes
     */
    public final List getPublicationTypes() {
        return publicationTypes;
    }

    /**
     * @return the referenceCount
     */
    public final int getReferenceCount() {
        return referenceCount;
    }

    /**
     * @return the references
     */
    public final List getReferences() {
        // Null when no "reference" array was parsed or set; its size need not equal
        // getReferenceCount.
        return references;
    }

    /**
     * @return the pMID
     */
    public final String getPMID() {
        return PMID;
    }

    /**
     * @return the wFID
     */
    public final String getWFID() {
        return WFID;
    }

    /**
     * @return the wPID
     */
    public final String getWPID() {
        // Null when the JSON had no readable "WPID" value and setWPID was not called.
        return WPID;
    }
}
