/*
 * Changes the signed-in user's avatar twice: first from the camera choice on the Mine tab, then
 * from the album choice on the settings screen. Each picture is a small JPEG the test writes
 * itself and returns as the activity result. After each success toast, the avatar is fetched again
 * with the cache cleared; it must be non-empty, and the album avatar must differ from the camera
 * one.
 */
package com.uu.leasingcar.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.uu.foundation.common.utils.PermissionEnum;
import com.uu.leasingcar.R;
import com.uu.leasingcar.main.controller.MainActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.user.controller.UserSetActivity;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static com.uu.leasingcar.AppTests.findText;
import static com.uu.leasingcar.AppTests.settle;
import static com.uu.leasingcar.AppTests.signIn;
import static com.uu.leasingcar.AppTests.start;
import static com.uu.leasingcar.AppTests.tap;
import static com.uu.leasingcar.AppTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AvatarTest {

    /** The camera's or the album's part: a picture in the file. */
    static File write(File file) throws Exception {
        // Writes an 8x8 RGB image as JPEG with the JVM's ImageIO and returns the same file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** The avatar the server now holds, fetched again by the shown screen. */
    static String avatarOnServer(Long uid) throws Exception {
        UserDataManager.getInstance().clearCacheForUid(uid);
        // After the cache is cleared, fetchUserInfo returns null until a new fetch refills it, so
        // the test waits for a non-null value.
        waitUntil(() -> UserDataManager.getInstance().fetchUserInfo(uid) != null);
        return UserDataManager.getInstance().fetchUserInfo(uid).getAvatar();
    }

    @Test
    public void theAvatarIsChangedFromTheCameraAndFromTheAlbum() throws Exception {
        Long uid = signIn("13200132000").getId();
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, "我的");
        // Clicking the top image opens the chooser dialog checked on the next lines.
        main.findViewById(R.id.top_image).performClick();
        settle();
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择"));
        tap(main, "相机");
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent is started for result, and its EXTRA_OUTPUT URI names where the
        // picture is expected.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written under the cache dir's file_select folder, named by the URI's last
        // path segment, in place of the camera's output.
        write(new File(main.getCacheDir(), "file_select/" + output.getLastPathSegment()));
        // The camera result carries no data intent; the picture is only in the file.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String fromCamera = avatarOnServer(uid);
        assertNotEquals("", fromCamera);

        // Storage permission is granted before the album path, which needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionEnum.EXTERNAL_STORAGE.permission());
        UserSetActivity set = start(UserSetActivity.class, new Intent());
        tap(set, "头像设置");
        tap(set, "从相册中选择");
        // The album choice opens a separate screen, which in turn starts the ACTION_GET_CONTENT
        // pick.
        Activity selector = Screens.next();
        Intent pick = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg"));
        // Clearing toasts keeps the wait below from matching the camera step's earlier success
        // toast.
        ShadowToast.reset();
        // The pick's result carries a file URI to the written picture.
        shadowOf(selector).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String fromAlbum = avatarOnServer(uid);
        assertNotEquals("", fromAlbum);
        assertNotEquals(fromCamera, fromAlbum);
    }
}
