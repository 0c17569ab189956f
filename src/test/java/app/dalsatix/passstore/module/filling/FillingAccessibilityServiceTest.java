/*
 * Drives FillingAccessibilityService by hand. The test builds a node tree for an application
 * window with an account field and a focused password field, sets it as the active window's root
 * and sends a view-focused event. The service should show an overlay card with a suggestion list.
 * The test lays the card out, taps the first suggestion, and reads back the texts the service put
 * into each node through ACTION_SET_TEXT. Setup stores one login for Forms.APP, and teardown
 * closes the vault.
 */
package app.dalsatix.passstore.module.filling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.text.InputType;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import app.dalsatix.passstore.module.filling.accessibility.FillingAccessibilityService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The accessibility filling as the system drives it: a window of another app with a login form,
 * and a field taking the focus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class FillingAccessibilityServiceTest {
    @Before
    public void setUp() throws Exception {
        Forms.freshVault();
        Forms.storeLogin(Forms.APP, "alice", "alice-pass");
    }

    @After
    public void tearDown() {
        Forms.closeVault();
    }

    /**
     * Makes an editable EditText node in Forms.APP with a full resource id of the form
     * "package:id/name". The input type decides whether it counts as a password field, and focused
     * marks the field that took the focus.
     */
    private static AccessibilityNodeInfo field(String id, int inputType, boolean focused) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName("android.widget.EditText");
        node.setPackageName(Forms.APP);
        node.setViewIdResourceName(Forms.APP + ":id/" + id);
        node.setInputType(inputType);
        node.setEditable(true);
        node.setFocused(focused);
        return node;
    }

    /** The texts set on the node through ACTION_SET_TEXT. */
    private static List<String> typed(AccessibilityNodeInfo node) {
        List<String> texts = new ArrayList<>();
        // The shadow records each action performed on the node with its arguments, in order. Only
        // SET_TEXT actions are kept, so an empty list means the field was never filled.
        for (Pair<Integer, Bundle> action : shadowOf(node).getPerformedActionsWithArgs()) {
            if (action.first == AccessibilityNodeInfo.ACTION_SET_TEXT) {
                texts.add(action.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
            }
        }
        return texts;
    }

    @Test
    public void aLoginFormInTheWindowIsFilledWithTheKeyPicked() throws Exception {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setClassName("android.widget.FrameLayout");
        root.setPackageName(Forms.APP);
        AccessibilityWindowInfo window = AccessibilityWindowInfo.obtain();
        // The window type is set through the shadow and the window is attached to the root, so the
        // tree reads as an ordinary application window.
        shadowOf(window).setType(AccessibilityWindowInfo.TYPE_APPLICATION);
        shadowOf(root).setAccessibilityWindowInfo(window);
        AccessibilityNodeInfo user = field("et_account", InputType.TYPE_CLASS_TEXT, false);
        AccessibilityNodeInfo password = field("et_secret", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, true);
        shadowOf(root).addChild(user);
        shadowOf(root).addChild(password);

        FillingAccessibilityService service = Robolectric.setupService(FillingAccessibilityService.class);
        // The service reads this tree as the active window's root when the event arrives.
        shadowOf(service).setRootInActiveWindow(root);
        AccessibilityEvent focus = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        // The event's package matches the nodes' package, Forms.APP, where alice's login is
        // stored.
        focus.setPackageName(Forms.APP);
        service.onAccessibilityEvent(focus);
        // The list and its adapter appear only after the service has looked up the keys, so the
        // test waits for both.
        Forms.waitFor(() -> service.suggestionList != null && service.suggestionList.getAdapter() != null);
        assertEquals(FillingAccessibilityService.STATE_SHOWING, service.state);

        // The user taps the key the card suggests.
        View card = service.overlay;
        // A RecyclerView makes its child views during layout. Without this measure and layout pass
        // (720 wide exactly, at most 1280 high), getChildAt(0) would have nothing to return.
        card.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        card.layout(0, 0, 720, card.getMeasuredHeight());
        service.suggestionList.getChildAt(0).performClick();
        assertEquals(List.of("alice"), typed(user));
        assertEquals(List.of("alice-pass"), typed(password));
        // Picking a key also removes the overlay.
        assertTrue(service.overlay == null);
    }
}
