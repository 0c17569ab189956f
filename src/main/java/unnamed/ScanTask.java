package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.module.filling.accessibility.FillingAccessibilityService;
import app.dalsatix.passstore.module.setting.SettingKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.Callable;

/**
 * One scan of the window in front for a login form: the input nodes are collected, parsed into
 * account, password, confirm and code fields (handed to the service), and the suggestions for the
 * focused field are built. Runs off the main thread; a cancelled scan stops walking and reports
 * STATE_NONE.
 */
public final class ScanTask implements Callable<ScanResult> {
    public final FillingAccessibilityService service;
    public final AccessibilityNodeInfo rootNode;
    /** The node hashes saved when the user dismissed the suggestions. */
    public final Bundle lastState;
    public volatile boolean cancelled;

    public ScanTask(FillingAccessibilityService service, AccessibilityNodeInfo rootNode, Bundle lastState) {
        this.service = service;
        this.rootNode = rootNode;
        this.lastState = lastState;
    }

    @Override
    public ScanResult call() {
        ScanTask task = this;
        String editClass = FillingAccessibilityService.EXTRA_EDIT_CLASS;
        FillingHelper fillingHelper = FillingHelper.INSTANCE;
        String currentPackage = task.service.currentPackage;
        fillingHelper.getClass();
        String ownPackage = BaseApplication.instance.getPackageName();
        // Only scan windows of other apps that are not system windows
        boolean shouldScan;
        // A null own package also disables the scan. The package comparison ignores
        // case.
        if (ownPackage != null && !ownPackage.equalsIgnoreCase(currentPackage)) {
            shouldScan = true;
        } else {
            shouldScan = false;
        }
        if (shouldScan) {
            AccessibilityWindowInfo windowInfo = null;
            try {
                // A getWindow failure is swallowed and counts as no window, which also
                // stops the scan.
                windowInfo = task.rootNode.getWindow();
            } catch (Exception e) {}
            if (windowInfo != null && windowInfo.getType() != 3) {
                shouldScan = true;
            } else {
                shouldScan = false;
            }
        }
        String hint = "";
        ArrayList<AccessibilityNodeInfo> nodes;
        if (shouldScan) {
            AccessibilityNodeInfo rootNode = task.rootNode;
            nodes = new ArrayList<>();
            Objects.toString(rootNode.getPackageName());
            // Iterative depth-first walk. Cancellation is checked before each pop, so
            // a cancelled task stops walking but still parses the nodes it already
            // collected.
            Stack<AccessibilityNodeInfo> stack = new Stack<>();
            stack.push(rootNode);
            while (!stack.isEmpty() && !task.cancelled) {
                AccessibilityNodeInfo node = stack.pop();
                if (node != null) {
                    CharSequence className = node.getClassName();
                    boolean recycle;
                    if (className != null) {
                        FillingHelper.INSTANCE.getClass();
                        // Matching input nodes are kept alive for the parser. Every
                        // other node is recycled once its children have been pushed.
                        if (FillingHelper.isInputClass(className)
                                || className.equals(FillingAccessibilityService.EXTRA_EDIT_CLASS)) {
                            nodes.add(node);
                            recycle = false;
                        } else {
                            recycle = true;
                        }
                    } else {
                        recycle = true;
                    }
                    // Children are pushed last to first so they pop first to last:
                    // children A, B, C are pushed C, B, A and visited A, B, C. A child
                    // whose getChild throws is skipped, and null children are dropped
                    // at pop time.
                    for (int child = node.getChildCount() - 1; -1 < child; child--) {
                        try {
                            stack.push(node.getChild(child));
                        } catch (Exception e) {}
                    }
                    // Recycling comes after the child loop because the children are
                    // read from this node first. A node that is already recycled
                    // throws IllegalStateException, which is ignored.
                    if (recycle) {
                        try {
                            node.recycle();
                        } catch (IllegalStateException e) {}
                    }
                }
            }
            while (!stack.isEmpty()) {
                AccessibilityNodeInfo node = stack.pop();
                if (node != null) {
                    try {
                        node.recycle();
                    } catch (IllegalStateException e) {}
                }
            }
            nodes.size();
            FillingAccessibilityService service = task.service;
            FormParser parser = new FormParser();
            parser.fields = new ArrayList<>();
            parser.focusIndex = -1;
            parser.service = service;
            for (AccessibilityNodeInfo node : nodes) {
                ArrayList fields = parser.fields;
                String className = node.getClassName().toString();
                CharSequence hintText = node.getHintText();
                String hintString = hintText == null ? null : hintText.toString();
                CharSequence nodePackage = node.getPackageName();
                String viewId = node.getViewIdResourceName();
                // Strips the package prefix, e.g. "com.example:id/password" under
                // package "com.example" becomes "password". The id is left as is when
                // either part is empty.
                if (!TextUtils.isEmpty(nodePackage) && !TextUtils.isEmpty(viewId)) {
                    viewId = viewId.replace(nodePackage + ":id/", "");
                }
                CharSequence contentDescription = node.getContentDescription();
                int inputType = node.getInputType();
                NodeField nodeField = new NodeField(className, hintString, null, viewId, contentDescription, inputType);
                nodeField.node = node;
                fields.add(nodeField);
            }
            parser.parse(true);
            FormField usernameField = parser.usernameField;
            FormField passwordField = parser.passwordField;
            FormField confirmPasswordField = parser.confirmPasswordField;
            FormField otpField = parser.otpField;
            // A form with only an OTP field counts as empty here, so the state is
            // cleared and otpNode is not assigned by this scan.
            if (usernameField == null && passwordField == null && confirmPasswordField == null) {
                task.service.clearFillState();
            } else {
                CharSequence fieldPackage;
                if (passwordField instanceof NodeField) {
                    AccessibilityNodeInfo node = ((NodeField) passwordField).node;
                    fieldPackage = node.getPackageName();
                    // Nodes handed to the service are removed from nodes so the
                    // recycle loop below leaves them alone.
                    nodes.remove(node);
                    task.service.passwordNode = node;
                } else {
                    fieldPackage = null;
                }
                if (confirmPasswordField instanceof NodeField) {
                    AccessibilityNodeInfo node = ((NodeField) confirmPasswordField).node;
                    // The confirm-password node's package replaces the password
                    // node's. The username and OTP nodes below only supply a package
                    // when none has been found yet.
                    fieldPackage = node.getPackageName();
                    nodes.remove(node);
                    task.service.confirmPasswordNode = node;
                }
                if (usernameField instanceof NodeField) {
                    AccessibilityNodeInfo node = ((NodeField) usernameField).node;
                    if (TextUtils.isEmpty(fieldPackage)) {
                        fieldPackage = node.getPackageName();
                    }
                    nodes.remove(node);
                    task.service.usernameNode = node;
                }
                if (otpField instanceof NodeField) {
                    AccessibilityNodeInfo node = ((NodeField) otpField).node;
                    if (TextUtils.isEmpty(fieldPackage)) {
                        fieldPackage = node.getPackageName();
                    }
                    nodes.remove(node);
                    task.service.otpNode = node;
                }
                // The saved rule is looked up only when at least one matched field
                // carried a node that gave a package.
                if (fieldPackage != null) {
                    FillingAccessibilityService fillService = task.service;
                    String packageName = fieldPackage.toString();
                    ArrayList fields = parser.fields;
                    // Field configured by a saved rule for this package, if any
                    FormField matchedField = null;
                    if (!fields.isEmpty()) {
                        FieldRules.Rule rule = FieldRules.find(fillService, packageName);
                        if (rule != null && rule.enabled) {
                            String ruleViewId = rule.viewId;
                            Iterator iterator = fields.iterator();
                            while (iterator.hasNext()) {
                                FormField candidate = (FormField) iterator.next();
                                if (ruleViewId.equals(candidate.viewId)) {
                                    candidate.hashCode();
                                    // The break right after the removal means the
                                    // iterator is never advanced past the structural
                                    // change, so no ConcurrentModificationException
                                    // occurs. Only the first field whose view id equals
                                    // the rule's view id is taken.
                                    fields.remove(candidate);
                                    matchedField = candidate;
                                    break;
                                }
                            }
                        }
                    }
                    if (matchedField instanceof NodeField) {
                        AccessibilityNodeInfo node = ((NodeField) matchedField).node;
                        nodes.remove(node);
                        task.service.customNode = node;
                    }
                }
            }
        } else {
            nodes = null;
        }
        // What is left in nodes are collected input nodes that the service does not
        // hold, so they are recycled here.
        if (nodes != null) {
            for (AccessibilityNodeInfo node : nodes) {
                try {
                    node.recycle();
                } catch (IllegalStateException e) {}
            }
        }
        ScanResult result = new ScanResult();
        int resultState = FillingAccessibilityService.STATE_NONE;
        result.state = resultState;
        // A cancelled or skipped scan reports STATE_NONE without looking at the
        // service state.
        if (!task.cancelled && shouldScan) {
            boolean hasNodes;
            if (task.service.passwordNode == null && task.service.usernameNode == null && task.service.otpNode == null
                    && task.service.confirmPasswordNode == null) {
                hasNodes = false;
            } else {
                hasNodes = true;
            }
            int currentState = task.service.state;
            // A dismissed form stays dismissed only while its nodes are unchanged
            checkDismissed: {
                if (currentState == FillingAccessibilityService.STATE_DISMISSED) {
                    if (hasNodes) {
                        if (task.service.passwordNode != null) {
                            AccessibilityNodeInfo passwordNode = task.service.passwordNode;
                            if ((passwordNode != null ? passwordNode.hashCode() : 0)
                                    != task.lastState.getInt("password_node_hash")) {
                                currentState = resultState;
                                break checkDismissed;
                            }
                        }
                        if (task.service.confirmPasswordNode != null) {
                            AccessibilityNodeInfo confirmPasswordNode = task.service.confirmPasswordNode;
                            if ((confirmPasswordNode != null ? confirmPasswordNode.hashCode() : 0)
                                    != task.lastState.getInt("confirm_password_node_hash")) {
                                currentState = resultState;
                                break checkDismissed;
                            }
                        }
                        if (task.service.usernameNode != null) {
                            AccessibilityNodeInfo usernameNode = task.service.usernameNode;
                            if ((usernameNode != null ? usernameNode.hashCode() : 0)
                                    != task.lastState.getInt("username_node_hash")) {
                                currentState = resultState;
                                break checkDismissed;
                            }
                        }
                        if (task.service.otpNode != null) {
                            AccessibilityNodeInfo otpNode = task.service.otpNode;
                            if ((otpNode != null ? otpNode.hashCode() : 0)
                                    != task.lastState.getInt("otp_node_hash")) {
                                currentState = resultState;
                            }
                        }
                    } else {
                        currentState = resultState;
                    }
                }
            }
            // A STATE_NONE result with nodes becomes STATE_SHOWING. Any state other
            // than SHOWING is reported unchanged.
            if (currentState == resultState && hasNodes) {
                currentState = FillingAccessibilityService.STATE_SHOWING;
            }
            // STATE_SHOWING is reported only when nodes exist; without them
            // resultState stays STATE_NONE.
            if (currentState == FillingAccessibilityService.STATE_SHOWING) {
                if (hasNodes) {
                    AccessibilityNodeInfo focusedNode = FillingAccessibilityService.findFocusedNode(task.service);
                    if (focusedNode != null) {
                        RecyclerView suggestionList = task.service.suggestionList;
                        // Suggestions are built only when the list is not already
                        // showing a SuggestionAdapter, so an open list is not rebuilt
                        // on every scan.
                        if (suggestionList == null || !(suggestionList.getAdapter() instanceof SuggestionAdapter)) {
                            // An unlocked vault sets showSuggestions and builds the
                            // suggestion with true. A locked vault builds with false,
                            // only when the locked-fill setting is on, and never sets
                            // showSuggestions.
                            if (KeyStoreHolder.INSTANCE.isUnlocked()) {
                                result.showSuggestions = true;
                                FillingHelper helper = FillingHelper.INSTANCE;
                                BaseApplication app = BaseApplication.instance;
                                FillingAccessibilityService service = task.service;
                                String servicePackage = service.currentPackage;
                                String webDomain = service.getWebDomain();
                                CharSequence hintText = focusedNode.getHintText();
                                if (hintText != null) {
                                    String text = hintText.toString();
                                    if (text != null) {
                                        hint = text;
                                    }
                                }
                                // The hint is the focused node's hint text, or "" when
                                // it has none. The hint and the input type are each
                                // passed as one-element lists.
                                List hints = Collections.singletonList(hint);
                                List inputTypes = Collections.singletonList(focusedNode.getInputType());
                                helper.getClass();
                                result.suggestion = FillingHelper.buildSuggestion(app, true, servicePackage, webDomain, hints, inputTypes);
                            } else {
                                if (SettingKey.isVisibilityEnabled()) {
                                    FillingHelper helper = FillingHelper.INSTANCE;
                                    BaseApplication app = BaseApplication.instance;
                                    FillingAccessibilityService service = task.service;
                                    String servicePackage = service.currentPackage;
                                    String webDomain = service.getWebDomain();
                                    CharSequence hintText = focusedNode.getHintText();
                                    if (hintText != null) {
                                        String text = hintText.toString();
                                        if (text != null) {
                                            hint = text;
                                        }
                                    }
                                    List hints = Collections.singletonList(hint);
                                    List inputTypes = Collections.singletonList(focusedNode.getInputType());
                                    helper.getClass();
                                    result.suggestion = FillingHelper.buildSuggestion(app, false, servicePackage, webDomain, hints, inputTypes);
                                }
                            }
                        }
                    } else {
                        // When there are nodes but no focused node, noFocus is flagged
                        // and no suggestion is built.
                        result.noFocus = true;
                    }
                    resultState = currentState;
                }
            } else {
                resultState = currentState;
            }
            result.state = resultState;
        }
        return result;
    }
}
