/*
 * Feeds hand-written JSON replies to the model classes and checks what they read, which defaults
 * they keep on missing or mistyped keys, and whether a bad body throws or is treated as empty. Two
 * classes are also checked in the other direction, writing JSON for requests that must parse
 * again. The default time zone is pinned for every test and restored afterwards, because
 * invitation and card expiry times are formatted as local days.
 */
package com.nordedex.android.search.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.nordedex.android.a.model.ApiResponse;
import com.nordedex.android.a.model.DocCardDto;
import com.nordedex.android.a.model.Hospital;
import com.nordedex.android.a.model.License;
import com.nordedex.android.a.model.LoginResponse;
import com.nordedex.android.a.model.RegisterResult;
import com.nordedex.android.a.model.StudentInfo;
import com.nordedex.android.a.model.UserInfo;

import java.util.Arrays;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parsing of the server's JSON replies by the model classes, and the JSON they write for requests. */
@RunWith(RobolectricTestRunner.class)
public class ServerReplyParsingTest {

    // 1400040000 s is 2014-05-14 12:00 in GMT+8, so the formatted day is fixed.
    private static final String EXPIRE = "1400040000";
    /**
     * Expected formatted text of EXPIRE, shared by the invitation code status and the card
     * validity checks.
     */
    private static final String EXPIRE_TEXT = "有效期至2014年05月14日";

    private TimeZone savedZone;

    @Before
    public void fixTimeZone() {
        savedZone = TimeZone.getDefault();
        // TimeZone.setDefault changes the whole JVM, so the saved zone is put back in
        // restoreTimeZone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(savedZone);
    }

    private static String q(String json) {
        // Every apostrophe becomes a double quote, so JSON inside q cannot contain a literal
        // apostrophe.
        return json.replace('\'', '"');
    }

    @Test
    public void searchResultReadsCountAndEachPaper() throws Exception {
        SearchResult result = new SearchResult(q("{'count':42,'results':[{'externalId':'p1'},{'externalId':'p2'}]}"));
        assertEquals(42, result.getTotal());
        assertEquals(2, result.getItems().size());
        assertEquals("p2", ((Paper) result.getItems().get(1)).getExternalId());
    }

    @Test
    public void searchResultThrowsOnMalformedReply() {
        // A non-JSON body, a missing count, missing results and a results entry that is not an
        // object must each throw JSONException.
        for (String body : new String[] {"<html>error</html>", q("{'results':[]}"), q("{'count':1}"),
                q("{'count':1,'results':['x']}")}) {
            try {
                new SearchResult(body);
                fail(body);
            } catch (JSONException expected) {
                // malformed replies must throw
            }
        }
    }

    @Test
    public void paperReadsFieldsAndJoinsAuthorsAndAbstractSectionsInOrder() throws Exception {
        Paper paper = new Paper(new JSONObject(q("{'title':'Asthma','author':['Li M','Wang F'],"
                + "'journal':'Chest','PMID':'123','externalId':'ext-1','DOI':'10.1/x','volume':'7',"
                + "'issue':'2','pubDate':'2014','keywords':['a','b'],'abstractText':{'text':['T'],"
                + "'copyrights':['C1'],'conclusions':['Co'],'results':['R'],'methods':['M'],"
                + "'objective':['O'],'background':['B1','B2']}}")));
        assertEquals("Asthma", paper.getTitle());
        assertEquals(Arrays.asList("Li M", "Wang F"), paper.getAuthors());
        // Each author is followed by a comma, including the last one.
        assertEquals("Li M,Wang F,", paper.getAuthorsText());
        assertEquals("Chest", paper.getJournal());
        assertEquals("123", paper.getPMID());
        assertEquals("ext-1", paper.getExternalId());
        assertEquals("10.1/x", paper.getDOI());
        assertEquals("7", paper.getVolume());
        assertEquals("2", paper.getIssue());
        assertEquals("2014", paper.getPubDate());
        assertEquals("a, b", paper.getKeywordsText());
        assertEquals("B1B2\nO\nM\nR\nCo\nC1\nT\n", paper.getAbstractContent());
    }

    @Test
    public void paperWithMissingOrMistypedKeysKeepsDefaultsAndParsesTheRest() throws Exception {
        // A string abstractText and a numeric author are skipped instead of failing the parse,
        // while externalId is still read.
        Paper paper = new Paper(new JSONObject(q("{'externalId':'ext-2','abstractText':'plain','author':5}")));
        assertEquals("ext-2", paper.getExternalId());
        assertNull(paper.getTitle());
        assertNull(paper.getAuthors());
        // The empty authors text, and the single-space abstract and keywords, are the values
        // reported when those keys yield nothing.
        assertEquals("", paper.getAuthorsText());
        assertEquals(" ", paper.getAbstractContent());
        assertEquals(" ", paper.getKeywordsText());
    }

    @Test
    public void askForResponseListsTheIdsOfEntriesWithDocInfoAndTreatsBadBodyAsEmpty() {
        AskForResponse response = new AskForResponse(q("{'count':3,'askforList':["
                + "{'shortDocInfo':{'id':'d1','title':'t'},'status':'1'},{'shortDocInfo':{'id':'d2'}},{'status':'0'}]}"));
        assertFalse(response.isEmpty());
        // toJson writes quoted ids separated by a comma and a space.
        assertEquals("[\"d1\", \"d2\"]", response.toJson());

        assertTrue(new AskForResponse("not json").isEmpty());
        AskForResponse none = new AskForResponse(q("{'count':0,'askforList':[]}"));
        assertTrue(none.isEmpty());
        assertEquals("[]", none.toJson());
    }

    @Test
    public void statusListKeepsObjectEntriesOnly() {
        StatusList list = new StatusList(q("{'statusList':[{'userId':'u','externalId':'e','internalId':'i',"
                + "'status':'2'},7,{'status':'3'}]}"));
        assertEquals(2, list.getStatuses().size());
        assertEquals("2", ((StatusItem) list.getStatuses().get(0)).getStatus());
        assertEquals("3", ((StatusItem) list.getStatuses().get(1)).getStatus());

        // Both a missing statusList key and a non-JSON body leave the list null rather than empty.
        assertNull(new StatusList(q("{'other':[]}")).getStatuses());
        assertNull(new StatusList("not json").getStatuses());
    }

    @Test
    public void sessionInfoReadsUpdateOfferAndIgnoresBadBody() {
        SessionInfo info = new SessionInfo(q("{'version':'1.4.0','downloadUrl':'http://h/app.apk','forceUpdate':true}"));
        assertEquals("1.4.0", info.getVersion());
        assertEquals("http://h/app.apk", info.getDownloadUrl());
        assertTrue(info.isForceUpdate());

        SessionInfo bad = new SessionInfo("<html/>");
        // Either null or an empty version is accepted for a body that does not parse.
        assertTrue(bad.getVersion() == null || bad.getVersion().isEmpty());
        assertFalse(bad.isForceUpdate());
    }

    @Test
    public void loginResponseNeedsAllFourKeys() throws Exception {
        JSONObject full = new JSONObject(q("{'result':'ok','imdToken':'tok','serverPublicKey':'pk','uid':'42'}"));
        LoginResponse login = new LoginResponse(full.toString());
        assertEquals("tok", login.getImdToken());
        assertEquals("pk", login.getServerPublicKey());
        assertEquals("42", login.getUid());

        for (String key : new String[] {"result", "imdToken", "serverPublicKey", "uid"}) {
            // A fresh copy for each key, so exactly one required key is missing per attempt.
            JSONObject partial = new JSONObject(full.toString());
            partial.remove(key);
            try {
                new LoginResponse(partial.toString());
                fail("accepted a reply without " + key);
            } catch (JSONException expected) {
                // every key is required
            }
        }
    }

    @Test
    public void apiResponseKeepsStatusWhenMessageIsMissing() {
        ApiResponse ok = new ApiResponse(q("{'status':'SUCCESS','message':'done'}"));
        assertEquals("SUCCESS", ok.getStatus());
        assertEquals("done", ok.getMessage());

        ApiResponse noMessage = new ApiResponse(q("{'status':'FAIL'}"));
        assertEquals("FAIL", noMessage.getStatus());
        assertNull(noMessage.getMessage());

        // A non-JSON body leaves the status null instead of throwing.
        assertNull(new ApiResponse("oops").getStatus());
    }

    @Test
    public void userProfileReadsTopLevelAndInfoFields() {
        UserInfo profile = new UserInfo(q("{'hospitalName':'H1','source':'web','info':{"
                + "'userType':'医学院学生','username':'li','realname':'Li Ming','email':'li@x.cn',"
                + "'mobile':'13012345678','displayName':'Dr Li',"
                + "'doctorInfo':{'licenseId':'L9','title':'Chief','department':'Cardiology'},"
                + "'studentInfo':{'school':'PUMC','graduationYear':2015},"
                + "'userVerifyInfo':{'emailVerified':true,'mobileVerified':'false'},"
                + "'invitationCode':'INV','invitationCodeExpireTime':'" + EXPIRE + "'}}"));
        assertEquals("H1", profile.getHospitalName());
        assertEquals("医学院学生", profile.getUserType());
        // The userType value shown here is the one that makes isMedicalStudent true.
        assertTrue(profile.isMedicalStudent());
        assertEquals("li", profile.getUsername());
        assertEquals("Li Ming", profile.getRealname());
        assertEquals("li@x.cn", profile.getEmail());
        assertEquals("13012345678", profile.getMobile());
        assertEquals("L9", profile.getDoctorInfo().getLicenseId());
        assertEquals("Cardiology", profile.getDoctorInfo().getDepartment());
        assertEquals("PUMC", profile.getStudentInfo().getSchool());
        assertEquals("2015", profile.getStudentInfo().getGraduationYear());
        assertTrue(profile.getUserVerifyInfo().isEmailVerified());
        assertFalse(profile.getUserVerifyInfo().isMobileVerified());
        assertEquals("INV", profile.getInvitationCode());
        assertEquals(EXPIRE_TEXT, profile.getInvitationCodeStatus());
        assertFalse(profile.isEmpty());
    }

    @Test
    public void userProfileWithoutInfoKeepsOnlyHospitalName() {
        // Without an info object only hospitalName is read, so the top-level username is ignored
        // and the profile counts as empty.
        UserInfo profile = new UserInfo(q("{'hospitalName':'H1','source':'web','username':'li'}"));
        assertEquals("H1", profile.getHospitalName());
        assertNull(profile.getUsername());
        assertTrue(profile.isEmpty());
    }

    @Test
    public void handWrittenJsonStaysValidWhenItsLastFieldIsEmpty() throws Exception {
        Hospital hospital = new Hospital();
        hospital.setId("H9");
        assertEquals("H9", new JSONObject(hospital.toJsonString()).getString("hospitalId"));
        License license = new License();
        license.setDepartment("Cardiology");
        StudentInfo student = new StudentInfo();
        student.setMajor("Medicine");
        UserInfo profile = new UserInfo();
        profile.setDoctorInfo(license);
        profile.setStudentInfo(student);
        // clientType is the only top-level field set, so most other fields are unset when the JSON
        // is written, and the output must still parse.
        profile.setClientType("andrPhoneDocApp");
        JSONObject json = new JSONObject(profile.toJsonString());
        assertEquals("Cardiology", json.getJSONObject("doctorInfo").getString("department"));
        assertEquals("Medicine", json.getJSONObject("studentInfo").getString("major"));
        assertEquals("andrPhoneDocApp", json.getString("clientType"));
    }

    @Test
    public void registerResultReadsSuccessAndEmailFlags() {
        RegisterResult taken = new RegisterResult(q("{'success':false,'emailNotAvailable':true,'uid':'7'}"));
        assertFalse(taken.isSuccess());
        assertTrue(taken.isEmailNotAvailable());

        RegisterResult ok = new RegisterResult(q("{'success':true}"));
        assertTrue(ok.isSuccess());
        assertFalse(ok.isEmailNotAvailable());

        // A non-JSON body reads as not successful instead of throwing.
        assertFalse(new RegisterResult("oops").isSuccess());
    }

    @Test
    public void docCardReadsFlagsAndFormatsExpiryDate() {
        DocCardDto card = new DocCardDto(q("{'success':true,'expireDate':'" + EXPIRE + "',"
                + "'vcardNotExist':false,'vcardUsed':true,'tooManyTries':true}"));
        assertTrue(card.isSuccess());
        assertEquals(EXPIRE_TEXT, card.getValidity());
        assertFalse(card.isVcardNotExist());
        assertTrue(card.isVcardUsed());
        assertTrue(card.isTooManyTries());

        // A reply without expireDate leaves the validity null and success false.
        DocCardDto missing = new DocCardDto(q("{'vcardNotExist':true}"));
        assertTrue(missing.isVcardNotExist());
        assertFalse(missing.isSuccess());
        assertNull(missing.getValidity());
    }
}
