/*
 * Robolectric tests of the pickers that a process form row opens, driven through the Form helper
 * over the shared host. The three pickers are a remote single choice with search and drill-down, a
 * remote multiple choice whose limit of three holds across levels, and a static multiple choice
 * with a limit. Each test opens the leave form, picks, checks the row texts, fills the rest of the
 * form and submits. It then reads the submitted instance's values from the fake backend.
 */
package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jw.smartcloud.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The option pickers a form row opens, and what they put back into the row. */
public class ChoiceBoxTest extends AppTest {

    final Form form = new Form(host);

    @Test
    public void remoteSingleChoiceSearchesDrillsDownAndFillsTheRows() {
        form.openLeave();
        host.click(form.row("负责河段", R.id.tv_info_content));
        assertTrue(host.top() instanceof ChoiceBoxSearchActivity);
        form.animate();
        assertTrue(form.shows("城东街道", "城西街道"));
        // A query with no match only shows a toast; a matching query replaces the top level with
        // its hits, and an empty query brings the top level back.
        form.type(host.view("搜索"), "不存在");
        form.enter(host.view("不存在"));
        assertEquals("没有搜索到相关内容", ShadowToast.getTextOfLatestToast());
        form.type(host.view("不存在"), "清源河");
        form.enter(host.view("清源河"));
        assertTrue(form.shows("清源河城东段", "清源河城西段"));
        assertFalse(host.texts().contains("城东街道"));
        form.type(host.view("清源河"), "");
        form.enter(host.view("搜索"));

        // next_link beside a level opens its children, and tapping a leaf closes the picker and
        // fills both the name row and the code row.
        host.click(form.besides("城东街道", R.id.next_link));
        form.animate();
        assertTrue(form.shows("清源河城东段", "东湖港"));
        form.tap("东湖港");

        assertTrue(host.top() instanceof InitiateProcessActivity);
        assertEquals("东湖港", ((TextView) form.row("负责河段", R.id.tv_info_content)).getText().toString());
        assertEquals("DH-002", ((TextView) form.row("河段编码", R.id.edt_content)).getText().toString());
        form.fillLeave();
        form.tap("提交");
        Store.Instance sent = form.submitted();
        // The submitted values hold ids, not the shown names: the river picked as 东湖港 is sent as
        // r12.
        assertEquals("r12", sent.values.get("river"));
        assertEquals("DH-002", sent.values.get("riverCode"));
    }

    @Test
    public void remoteMultipleChoiceKeepsPicksAcrossLevelsUpToItsLimit() {
        form.openLeave();
        host.click(form.besides("交接河段", R.id.tv_choice_value));
        assertTrue(host.top() instanceof ChoiceBoxMoreSearchActivity);
        form.animate();
        // The button counts the picks against the limit, starting at 0/3.
        assertTrue(form.shows("确定（0/3）"));
        host.click(form.besides("城东街道", R.id.next_link));
        form.animate();
        form.tap("清源河城东段");
        form.tap("东湖港");
        // 全部 goes back to the top level, and picks made in one level stay counted when another
        // level is opened.
        form.tap("全部");
        form.animate();
        host.click(form.besides("城西街道", R.id.next_link));
        form.animate();
        form.tap("西溪");
        assertTrue(form.shows("确定（3/3）"));
        // At 3/3, another pick is refused with a toast; tapping a picked item unpicks it and frees
        // a place, which 清源河城西段 then takes.
        form.tap("清源河城西段");
        assertEquals("超出上限", ShadowToast.getTextOfLatestToast());
        form.tap("西溪");
        form.tap("清源河城西段");

        form.tap("确定（3/3）");

        assertTrue(host.top() instanceof InitiateProcessActivity);
        assertTrue(form.shows("清源河城东段", "东湖港", "清源河城西段"));
        assertFalse(host.texts().contains("西溪"));
        form.fillLeave();
        form.tap("提交");
        // The three kept picks are sent as their ids, joined by commas without spaces.
        assertEquals("r11,r12,r22", form.submitted().values.get("handover"));
    }

    @Test
    public void staticMultipleChoiceStopsAtItsLimit() {
        form.openLeave();
        host.click(form.besides("通知方式", R.id.tv_choice_value));
        assertTrue(host.top() instanceof ChoiceBoxMoreStaticListActivity);
        form.tap("电话");
        form.tap("邮件");
        assertEquals("不可再多选", ShadowToast.getTextOfLatestToast());
        form.tap("短信");
        form.tap("邮件");

        form.tap("确定");

        assertTrue(host.top() instanceof InitiateProcessActivity);
        assertTrue(form.shows("电话", "邮件"));
        assertFalse(host.texts().contains("短信"));
        form.fillLeave();
        form.tap("提交");
        // The static options are sent as their values, not their shown texts, joined by a comma.
        assertEquals("tel,mail", form.submitted().values.get("notify"));
    }
}
