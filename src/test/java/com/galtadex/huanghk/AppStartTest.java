/*
 * Robolectric tests that start MainActivity through AppTestBase. One selects each of the four tabs
 * and checks its title, the pager's page and the type the adapter gives for it, then prints the
 * page's texts and saves a PNG of the whole window. The others check that ActivityStack finishes
 * only the unlisted screens and that FileUtils.compressBitmap keeps a large noisy bitmap at its
 * full width. Native graphics mode lets drawing and PNG encoding produce real pixels.
 */
package com.galtadex.huanghk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galtadex.huanghk.ui.Home.HomeFragment;
import com.galtadex.huanghk.ui.discovery.DiscoveryFragment;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.mine.MineFragment;
import com.galtadex.huanghk.ui.mine.SettingActivity;
import com.galtadex.huanghk.ui.shop.ShopFragment;
import com.galtadex.huanghk.utils.ActivityStack;
import com.galtadex.huanghk.utils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * The start: MainActivity opens on its four tabs, each showing its page. Also the README's start
 * command: it prints what each tab shows and writes target/screen-tab*.png. Also the utilities
 * that the screens share: the activity stack and the bitmap compression.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void opensOnFourTabs() throws Exception {
        MainActivity main = startApp();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.viewpager);
        String[] titles = {"首页", "发现", "商城", "我的"};
        Class<?>[] pages = {HomeFragment.class, DiscoveryFragment.class, ShopFragment.class, MineFragment.class};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            // Idling the main looper once lets the selection's posted work run before the checks.
            waitFor(() -> true);
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertEquals(i, pager.getCurrentItem());
            Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(pages[i].isInstance(page));
            // The pause gives the app's background threads time to deliver the page's data before
            // its texts are collected.
            Thread.sleep(300);
            waitFor(() -> true);
            System.out.println("== tab " + titles[i] + ": " + texts(page.getView()));
            snapshot(main.getWindow().getDecorView(), new File("target/screen-tab" + i + ".png"));
        }
    }

    @Test
    public void finishActivitiesExceptKeepsTheGivenScreens() {
        MainActivity main = startApp();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With both classes listed, neither screen finishes; listing only MainActivity then
        // finishes the settings screen alone.
        ActivityStack.finishActivitiesExcept(MainActivity.class, SettingActivity.class);
        assertFalse(main.isFinishing() || setting.isFinishing());
        ActivityStack.finishActivitiesExcept(MainActivity.class);
        assertTrue(!main.isFinishing() && setting.isFinishing());
    }

    @Test
    public void compressBitmapOfANoisyImageStaysAtLowestQuality() {
        // Seed 1 gives the same pixels on every run; the test passes only if compressBitmap
        // returns a bitmap still 3000 px wide.
        int[] noise = new Random(1).ints(3000 * 3000).toArray(); // a 9-megapixel noisy photo: above 100 KB even at quality 0
        assertEquals(3000, FileUtils.compressBitmap(Bitmap.createBitmap(noise, 3000, 3000, Bitmap.Config.ARGB_8888)).getWidth());
    }

    private static void snapshot(View root, File file) throws Exception {
        // At least 1 px each way, since createBitmap rejects a zero width or height, e.g. before
        // the window is laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
