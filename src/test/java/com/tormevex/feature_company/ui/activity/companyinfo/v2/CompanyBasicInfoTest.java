/*
 * Drives the company information screens under Robolectric against a local test backend. Each test
 * signs in a new account, opens the edit page, and builds the child, certification, description
 * and preview activities from the intents the page starts. It then checks the toasts shown and the
 * rows the backend stored. Helpers wrap the recurring waits, so a page is read only after its
 * detail request has been answered. The backend's request log is used as a counter: a count is
 * taken before an action and compared after it, so requests from earlier tests do not matter.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v2;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.testing.TestBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.CompanyCertificationActivity;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.CompanyDescribeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import backend.BackendServer;

import static com.beldeno.gys.testing.ProfileSteps.answer;
import static com.beldeno.gys.testing.ProfileSteps.answered;
import static com.beldeno.gys.testing.ProfileSteps.clockPastDoubleTap;
import static com.beldeno.gys.testing.ProfileSteps.fetch;
import static com.beldeno.gys.testing.ProfileSteps.pickPictures;
import static com.beldeno.gys.testing.ProfileSteps.pickPicturesAfterTap;
import static com.beldeno.gys.testing.ProfileSteps.picture;
import static com.beldeno.gys.testing.ProfileSteps.requests;
import static com.beldeno.gys.testing.ProfileSteps.row;
import static com.beldeno.gys.testing.ProfileSteps.startedForResult;
import static com.beldeno.gys.testing.ProfileSteps.tapRow;
import static com.beldeno.gys.testing.ProfileSteps.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company fills in its information, with pictures, and submits it for audit. */
@RunWith(RobolectricTestRunner.class)
public class CompanyBasicInfoTest {

    /**
     * The company detail request path. openEditPage, openChild and the preview step each count
     * requests to it before building an activity, then wait for exactly one more to be answered,
     * so the page has its data before the test reads it.
     */
    private static final String DETAIL = "/app/company/selectCompanyDetail";

    private BackendServer server;
    private JsonObject account;

    /**
     * Runs before each test. The phone is "1380000" plus (int)(1000 + Math.random() * 8999), a
     * number from 1000 to 9998 (e.g. 13800004321), so each test most likely signs in as a new
     * account. The 1 and the two permissions are the role and permissions that
     * AccountApi.defaultPermissions gives a company account.
     */
    @Before
    public void signIn() {
        server = TestBackend.get();
        account = TestBackend.signIn("1380000" + (int) (1000 + Math.random() * 8999), 1,
                "apptenant:company:all", "apptenant:project:all");
        // Robolectric then reports these permissions as granted, so the app's camera and storage
        // permission checks pass when pictures are picked.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Reads the row straight from the backend store rather than through the app, so the assertions
     * see what was actually saved for this account.
     */
    private JsonObject myCompany() {
        long id = account.get("id").getAsLong();
        return server.store().first("company", c -> c.get("userId").getAsLong() == id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A view of the information card on the edit page. */
    private static View card(Activity page, int id) {
        // The information card is row 0 of the edit page's list, so the list must already have an
        // adapter (see openEditPage) before any card view is looked up.
        return row(page.findViewById(R.id.recyclerview), 0).findViewById(id);
    }

    /**
     * setup() creates, starts and resumes the page, which fetches the detail. The helper waits for
     * that answer and then for the list adapter, because the views that card() finds live in that
     * list.
     */
    private static ActivityController<CompanyBasicInfoEditActivityV2> openEditPage() {
        long asked = requests(DETAIL);
        ActivityController<CompanyBasicInfoEditActivityV2> screen = Robolectric.buildActivity(CompanyBasicInfoEditActivityV2.class).setup();
        answered(DETAIL, asked + 1);
        TestBackend.waitFor(() -> ((RecyclerView) screen.get().findViewById(R.id.recyclerview)).getAdapter() != null);
        return screen;
    }

    /**
     * Checks that the edit-info link started the child activity and builds the child from that
     * very intent, so its extras carry over. The child loads the detail itself, so one more
     * answered detail request is awaited.
     */
    private static CompanyBasicInfoChildActivity openChild(Activity page) {
        page.findViewById(R.id.tv_edit_info).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CompanyBasicInfoChildActivity.class.getName(), next.getComponent().getClassName());
        long asked = requests(DETAIL);
        CompanyBasicInfoChildActivity child = Robolectric.buildActivity(CompanyBasicInfoChildActivity.class, next).setup().get();
        answered(DETAIL, asked + 1);
        return child;
    }

    /** Opens the grid's add cell and picks the files. */
    private static void pickIntoGrid(Activity page, int grid, File... files) {
        // The add cell is taken to be the last cell, at getItemCount() - 1. clockPastDoubleTap
        // runs right before each tap, and pickPicturesAfterTap then supplies the files for
        // whatever that tap opened.
        RecyclerView cells = (RecyclerView) card(page, grid);
        clockPastDoubleTap();
        tapRow(cells, cells.getAdapter().getItemCount() - 1);
        pickPicturesAfterTap(page, files);
    }

    /**
     * The full flow: basic information, a certification, a description, album photos and a
     * licence, a preview, then submission. Each stored field, each uploaded picture's bytes and
     * the audit row are checked at the end.
     */
    @Test
    public void aCompanyFillsInItsInformationAndSubmitsItForAudit() throws Exception {
        ActivityController<CompanyBasicInfoEditActivityV2> screen = openEditPage();
        CompanyBasicInfoEditActivityV2 page = screen.get();

        // Basic information, with the avatar uploaded to the stand-in.
        CompanyBasicInfoChildActivity child = openChild(page);
        // The edit page is paused and stopped while the child is in front, as on a device.
        // restart().resume() later brings it back, and the assertions after that read what the
        // page shows on return.
        screen.pause().stop();
        type(child, R.id.et_team_name, "杭州钱塘建设有限公司");
        type(child, R.id.et_team_scale, "50");
        type(child, R.id.et_team_phone, "13988886666");
        // The number is passed as the picture's size, as the oversized file in the upload-failure
        // test shows. Different sizes keep each picture's bytes apart when they are compared
        // later.
        File avatar = picture("logo", 1500);
        pickPictures(child, R.id.iv_avatar, avatar);
        child.findViewById(R.id.tv_save).performClick();
        // Waits for the "saved" toast instead of sleeping a fixed time; the child finishes itself
        // once it has saved.
        TestBackend.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(child.isFinishing());
        screen.restart().resume();
        assertEquals("杭州钱塘建设有限公司", text(page, R.id.tv_company_name));
        // The scale is shown with a 人 suffix and the phone behind a label, so the typed "50"
        // appears as "50人".
        assertEquals("50人", text(page, R.id.tv_company_tag));
        assertEquals("联系方式：13988886666", text(page, R.id.tv_phone));

        // Certifications.
        card(page, R.id.item_certification_add).performClick();
        // Returns the start-for-result request made when the add item was tapped. Its intent
        // builds the certification activity, and the request is later handed to answer together
        // with the page.
        ShadowActivity.IntentForResult started = startedForResult(page, CompanyCertificationActivity.class);
        // The certification activity loads the category tree on creation, so the count is taken
        // before setup. Tapping row 0 of the third level picks the category whose name is checked
        // in companyAptitudes after submission.
        long trees = requests("/sys/category/selectTree");
        CompanyCertificationActivity certifications = Robolectric.buildActivity(CompanyCertificationActivity.class, started.intent).setup().get();
        answered("/sys/category/selectTree", trees + 1);
        tapRow(certifications.findViewById(R.id.rv_level_three), 0);
        certifications.findViewById(R.id.tv_save).performClick();
        answer(page, started, certifications);

        // Description.
        card(page, R.id.iv_company_desc_edit).performClick();
        started = startedForResult(page, CompanyDescribeActivity.class);
        CompanyDescribeActivity describe = Robolectric.buildActivity(CompanyDescribeActivity.class, started.intent).setup().get();
        type(describe, R.id.et_company_desc, "承接房建与市政工程。");
        describe.findViewById(R.id.tv_save).performClick();
        answer(page, started, describe);

        // Photos and the business licence.
        File photo1 = picture("site1", 3000);
        File photo2 = picture("site2", 3100);
        File licence = picture("licence", 2500);
        pickIntoGrid(page, R.id.recycler_upload_album, photo1, photo2);
        pickIntoGrid(page, R.id.recycler_upload_business_license, licence);

        // Preview shows what the stand-in holds.
        page.findViewById(R.id.tv_title_right).performClick();
        Intent preview = shadowOf(page).getNextStartedActivity();
        long asked = requests(DETAIL);
        CompanyBasicInfoPreviewActivityV2 previewPage = Robolectric.buildActivity(CompanyBasicInfoPreviewActivityV2.class, preview).setup().get();
        answered(DETAIL, asked + 1);
        assertEquals("杭州钱塘建设有限公司", text(previewPage, R.id.tv_company_name));
        assertEquals("50人", text(previewPage, R.id.tv_company_tag));

        // Submit: the pictures go up, then the update and the audit submission.
        page.findViewById(R.id.tv_submit_audit).performClick();
        // Waits for the submitted-for-audit toast; the edit page finishes itself after it.
        TestBackend.waitFor(() -> "提交审核成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());

        JsonObject company = myCompany();
        assertEquals("杭州钱塘建设有限公司", company.get("companyName").getAsString());
        // The company nature is typed nowhere in this test, so this checks a value filled in
        // without user input.
        assertEquals("有限责任公司", company.get("companyNatureStr").getAsString());
        assertEquals(50, company.get("companyPersonNum").getAsInt());
        assertEquals("13988886666", company.get("phone").getAsString());
        assertEquals("承接房建与市政工程。", company.get("companyDesc").getAsString());
        assertEquals("建筑工程一级", company.getAsJsonArray("companyAptitudes").get(0).getAsJsonObject().get("categoryNameStr").getAsString());
        assertEquals(1, company.get("checkFlag").getAsInt());
        // Each picture is checked by fetching its stored URL and comparing the bytes with the
        // picked file, so both the upload and the saved URL are covered.
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), fetch(company.get("avatarUrl").getAsString()));
        JsonArray photos = company.getAsJsonArray("companyPhotos");
        assertEquals(2, photos.size());
        // The test fixes no order for the two photos, so the first entry only has to match one of
        // the picked files.
        byte[] first = fetch(photos.get(0).getAsJsonObject().get("url").getAsString());
        assertTrue(Arrays.equals(first, Files.readAllBytes(photo1.toPath()))
                || Arrays.equals(first, Files.readAllBytes(photo2.toPath())));
        assertArrayEquals(Files.readAllBytes(licence.toPath()),
                fetch(company.getAsJsonArray("businessLicense").get(0).getAsJsonObject().get("url").getAsString()));
        // The audit row is found by type "company" and by the company's id as its targetId.
        JsonObject audit = server.store().first("audit", a -> "company".equals(a.get("type").getAsString())
                && a.get("targetId").getAsLong() == company.get("id").getAsLong());
        assertEquals("杭州钱塘建设有限公司", audit.get("name").getAsString());
        assertEquals(1, audit.get("checkFlag").getAsInt());
    }

    /** A company the account already has, with its pictures on the stand-in. */
    private JsonObject seedCompany(boolean withPictures) {
        // Writes the row straight into the store with checkFlag and showFlag set to 1. The name
        // ends in the account id, so seeded names differ between accounts. With withPictures, the
        // avatar, one photo and one licence get URLs under server.ossEndpoint(); the tests only
        // compare these URLs and never fetch them.
        JsonObject company = new JsonObject();
        company.addProperty("userId", account.get("id").getAsLong());
        company.addProperty("companyName", "宁波港城建设有限公司" + account.get("id").getAsLong());
        company.addProperty("companyNatureStr", "有限责任公司");
        company.addProperty("companyPersonNum", 30);
        company.addProperty("phone", "13566667777");
        company.addProperty("checkFlag", 1);
        company.addProperty("showFlag", 1);
        if (withPictures) {
            String objects = server.ossEndpoint() + "/jjb-supplier/image/202601/";
            company.addProperty("avatarUrl", objects + "logo.jpg");
            JsonArray photos = new JsonArray();
            JsonObject photo = new JsonObject();
            photo.addProperty("url", objects + "site.jpg");
            photos.add(photo);
            company.add("companyPhotos", photos);
            JsonArray licences = new JsonArray();
            JsonObject licence = new JsonObject();
            licence.addProperty("url", objects + "licence.jpg");
            licences.add(licence);
            company.add("businessLicense", licences);
        }
        // The returned row carries the id the store assigned. The resubmission test compares it
        // with the row found after submitting.
        return server.store().insert("company", company);
    }

    /**
     * The total of insert, update and audit-submit requests logged so far. An unchanged total
     * across a step means none of them was sent.
     */
    private static long saves() {
        return requests("/app/company/insert") + requests("/app/company/update") + requests("/app/company/checkCommit");
    }

    /**
     * Counts PUT requests under /jjb-supplier/, the prefix of the object paths that seedCompany
     * writes. Each upload that reaches the server adds one.
     */
    private static long uploads() {
        return TestBackend.get().requests().stream().filter(r -> "PUT".equals(r.method) && r.path.startsWith("/jjb-supplier/")).count();
    }

    /**
     * Checks the validation order. Submitting without a company asks for basic information first.
     * The child asks for the name, then the scale, then the phone. A company without a licence is
     * refused, and none of these attempts sends a save request.
     */
    @Test
    public void theFormsGoNoFurtherWithoutTheRequiredFields() {
        long saved = saves();
        ActivityController<CompanyBasicInfoEditActivityV2> screen = openEditPage();
        CompanyBasicInfoEditActivityV2 page = screen.get();
        page.findViewById(R.id.tv_submit_audit).performClick();
        assertEquals("请点击“修改信息”填写基本信息", ShadowToast.getTextOfLatestToast());

        CompanyBasicInfoChildActivity child = openChild(page);
        // Each step sets the name and scale and gives the message expected on save. The phone is
        // never typed, so the third step, with name and scale filled in, reaches the phone prompt.
        // endsWith allows text in front of the message.
        String[][] steps = {{"", "", "请填写企业名称"}, {"温州瓯江建设有限公司", "", "请填写企业规模"}, {"温州瓯江建设有限公司", "20", "请填写联系方式"}};
        for (String[] step : steps) {
            type(child, R.id.et_team_name, step[0]);
            type(child, R.id.et_team_scale, step[1]);
            child.findViewById(R.id.tv_save).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith(step[2]));
        }

        // A company with its basic information but no business licence cannot be submitted.
        seedCompany(false);
        // The row was seeded after the first page had loaded, so a new edit page is opened. The
        // seeded name on its card shows that the detail was reloaded.
        page = openEditPage().get();
        assertEquals(myCompany().get("companyName").getAsString(), text(page, R.id.tv_company_name));
        page.findViewById(R.id.tv_submit_audit).performClick();
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        // The total is unchanged since the start of the test, so none of the rejected attempts
        // above reached the backend.
        assertEquals(saved, saves());
    }

    /**
     * Editing a seeded company's scale sends one update and sets checkFlag to 0. Submitting then
     * sends no insert and no upload, keeps the id and the photo and licence arrays, and brings
     * checkFlag back to 1.
     */
    @Test
    public void anExistingCompanyIsUpdatedAndResubmittedWithItsPicturesKept() {
        JsonObject seeded = seedCompany(true);
        long inserts = requests("/app/company/insert");
        long uploaded = uploads();
        ActivityController<CompanyBasicInfoEditActivityV2> screen = openEditPage();
        CompanyBasicInfoEditActivityV2 page = screen.get();

        CompanyBasicInfoChildActivity child = openChild(page);
        // The child is filled from the stored row, so its name field holds the seeded name before
        // anything is typed.
        assertEquals(seeded.get("companyName").getAsString(), text(child, R.id.et_team_name));
        screen.pause().stop();
        type(child, R.id.et_team_scale, "80");
        long updates = requests("/app/company/update");
        child.findViewById(R.id.tv_save).performClick();
        TestBackend.waitFor(() -> "更新保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving an existing company sends exactly one update request and shows the update variant
        // of the save toast.
        assertEquals(updates + 1, requests("/app/company/update"));
        // Changed information waits for the next audit.
        assertEquals(0, myCompany().get("checkFlag").getAsInt());
        screen.restart().resume();
        assertEquals("80人", text(page, R.id.tv_company_tag));

        page.findViewById(R.id.tv_submit_audit).performClick();
        TestBackend.waitFor(() -> "提交审核成功".equals(ShadowToast.getTextOfLatestToast()));
        // Equal counts mean the submission inserted nothing and uploaded nothing; pictures that
        // already have URLs are kept as they are.
        assertEquals(inserts, requests("/app/company/insert"));
        assertEquals(uploaded, uploads());
        JsonObject company = myCompany();
        assertEquals(seeded.get("id"), company.get("id"));
        assertEquals(80, company.get("companyPersonNum").getAsInt());
        assertEquals(seeded.getAsJsonArray("companyPhotos"), company.getAsJsonArray("companyPhotos"));
        assertEquals(seeded.getAsJsonArray("businessLicense"), company.getAsJsonArray("businessLicense"));
        assertEquals(1, company.get("checkFlag").getAsInt());
    }

    /**
     * A refused upload and an unreachable object store both end in the upload-failure toast.
     * Neither lets the update through or changes the seeded checkFlag.
     */
    @Test
    public void aRefusedOrUnreachableUploadStopsTheSubmissionWithAMessage() throws Exception {
        seedCompany(false);
        long updates = requests("/app/company/update");
        CompanyBasicInfoEditActivityV2 page = openEditPage().get();

        // The stand-in refuses an object over its size limit.
        long uploaded = uploads();
        // 10 * 1024 * 1024 + 1 is one byte over 10 MiB. The refused PUT is still logged, so
        // uploads() rises by exactly one, and the loading view must be hidden again afterwards.
        pickIntoGrid(page, R.id.recycler_upload_business_license, picture("huge", 10 * 1024 * 1024 + 1));
        page.findViewById(R.id.tv_submit_audit).performClick();
        TestBackend.waitFor(() -> "图片上传失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(uploaded + 1, uploads());
        assertEquals(View.GONE, page.findViewById(R.id.item_loading).getVisibility());

        // Nothing listens where the endpoint points.
        int closed;
        // Port 0 makes the system choose a free port. Closing the socket at once leaves that port
        // with nothing listening, so an upload sent there cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The finally block restores the server's own endpoint, so later tests upload normally
        // even if this part fails.
        System.setProperty(BackendServer.OSS_ENDPOINT_PROPERTY, "http://127.0.0.1:" + closed);
        try {
            pickIntoGrid(page, R.id.recycler_upload_business_license, picture("licence", 2000));
            // The first failure left a toast with the same text, so it is cleared here; otherwise
            // the wait below would pass at once.
            ShadowToast.reset();
            page.findViewById(R.id.tv_submit_audit).performClick();
            TestBackend.waitFor(() -> "图片上传失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty(BackendServer.OSS_ENDPOINT_PROPERTY, server.ossEndpoint());
        }
        // The count is still only one above the start because the second upload never reached the
        // server. No update was sent, and checkFlag keeps its seeded 1.
        assertEquals(uploaded + 1, uploads());
        assertEquals(updates, requests("/app/company/update"));
        assertEquals(1, myCompany().get("checkFlag").getAsInt());
    }
}
