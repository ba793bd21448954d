package app.dashboard.actions;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import snackbaraction.ActionClickListener;
import updateaction.UpdateClickAction;
import updatelistener.UpdateStateListener;
import updateservice.AppService;
import updatestate.UpdateState;

/**
 * Listens for update state changes. When the update is downloaded, it shows a snackbar that stays
 * until dismissed, and its action button passes control to the service through UpdateClickAction.
 */
public final class DownloadSnackbarPresenter implements UpdateStateListener {
    public final Activity activity;
    public final AppService callback;

    @Override
    public final void onDownloadStateChanged(UpdateState state) {
        Activity activity = this.activity;
        AppService callback = this.callback;

        ViewGroup viewGroup = null;
        // status 11: the update has been downloaded
        if (state.getStatus() == 11) {
            // 16908290 is android.R.id.content
            View container = activity.findViewById(16908290);
            String message = activity.getString(R.string.in_app_snack_bar_message);
            String actionTitle = activity.getString(R.string.in_app_snack_bar_action_title);
            int[] contentStyleAttrs = Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS;
            // Walk up to a CoordinatorLayout or the content frame, remembering the last FrameLayout as fallback
            while (true) {
                if (container instanceof CoordinatorLayout) {
                    viewGroup = (ViewGroup) container;
                    break;
                }
                // A FrameLayout other than the content frame is only recorded as a fallback. The
                // walk keeps climbing in case a CoordinatorLayout or the content frame lies higher
                // up.
                if (container instanceof FrameLayout) {
                    if (((FrameLayout) container).getId() == 16908290) {
                        viewGroup = (ViewGroup) container;
                        break;
                    }
                    viewGroup = (ViewGroup) container;
                }
                // Reaching a parent that is not a View ends the walk and keeps whichever fallback
                // was recorded last.
                if (container != null) {
                    ViewParent parent = container.getParent();
                    if (parent instanceof View) {
                        container = (View) parent;
                    } else {
                        container = null;
                    }
                }
                if (container == null) {
                    break;
                }
            }
            if (viewGroup != null) {
                Context context = viewGroup.getContext();
                LayoutInflater from = LayoutInflater.from(context);
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
                // The Material layout is used only if both theme attributes resolve. If either one
                // is missing (-1), the older design layout is inflated instead.
                int resourceId = obtainStyledAttributes.getResourceId(0, -1);
                int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
                // The TypedArray is recycled straight after reading and must not be touched after
                // this line.
                obtainStyledAttributes.recycle();
                // The layout is inflated with attachToRoot set to false, so it is not added to
                // viewGroup at this point.
                SnackbarContentLayout inflate = (SnackbarContentLayout) from.inflate((resourceId == -1 || resourceId2 == -1) ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, viewGroup, false);
                Snackbar make = new Snackbar(context, viewGroup, inflate, inflate);
                ((SnackbarContentLayout) make.view.getChildAt(0)).getMessageView().setText(message);
                // -2: shown until dismissed
                make.duration = -2;
                Button actionView = ((SnackbarContentLayout) make.view.getChildAt(0)).getActionView();
                // The click action is created before the title check, so it exists even when the
                // button ends up hidden.
                UpdateClickAction clickAction = new UpdateClickAction(2, callback);
                // An empty action title hides the button and clears its listener, so the snackbar
                // has no action.
                if (TextUtils.isEmpty(actionTitle)) {
                    actionView.setVisibility(8);
                    actionView.setOnClickListener((View.OnClickListener) null);
                    make.hasAction = false;
                } else {
                    make.hasAction = true;
                    actionView.setVisibility(0);
                    actionView.setText(actionTitle);
                    actionView.setOnClickListener(new ActionClickListener(make, clickAction));
                }
                ((SnackbarContentLayout) make.view.getChildAt(0)).getActionView().setTextColor(activity.getResources().getColor(R.color.in_app_snack_bar_text_color));
                // Under the manager lock, this either refreshes the snackbar already on screen or
                // queues this one as the next snackbar.
                SnackbarManager manager = SnackbarManager.getInstance();
                int snackbarDuration = make.getDuration();
                BaseTransientBottomBar$c managerCallback = make.managerCallback;
                synchronized (manager.lock) {
                    // If this snackbar is already current, only its duration and timeout are reset
                    // and nothing new is shown.
                    if (manager.isCurrentSnackbarLocked(managerCallback)) {
                        manager.currentSnackbar.duration = snackbarDuration;
                        manager.handler.removeCallbacksAndMessages(manager.currentSnackbar);
                        manager.scheduleTimeoutLocked(manager.currentSnackbar);
                    } else {
                        boolean isNext = false;
                        // If it is already queued as next, only its duration is updated, so it is
                        // never queued twice.
                        if (manager.nextSnackbar != null && managerCallback != null) {
                            if (manager.nextSnackbar.callback.get() == managerCallback) {
                                isNext = true;
                            }
                        }
                        if (isNext) {
                            manager.nextSnackbar.duration = snackbarDuration;
                        } else {
                            manager.nextSnackbar = new SnackbarManager.SnackbarRecord(snackbarDuration, managerCallback);
                        }
                        // If nothing is current, or the current snackbar is not cancelled, the
                        // queued record is promoted and shown right here.
                        if (manager.currentSnackbar == null || !manager.cancelSnackbarLocked(manager.currentSnackbar, 4)) {
                            manager.currentSnackbar = null;
                            if (manager.nextSnackbar != null) {
                                manager.currentSnackbar = manager.nextSnackbar;
                                manager.nextSnackbar = null;
                                SnackbarManager.Callback nextCallback = manager.currentSnackbar.callback.get();
                                if (nextCallback != null) {
                                    nextCallback.show();
                                } else {
                                    // A record whose callback has been cleared is dropped instead
                                    // of being kept as current.
                                    manager.currentSnackbar = null;
                                }
                            }
                        }
                    }
                }
            } else {
                // This is reached only when there is no CoordinatorLayout or FrameLayout anywhere
                // above the content view.
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
        } else {
            Log.e("UPDATE", "Not downloaded yet");
        }
    }

    public DownloadSnackbarPresenter(Activity activity2, AppService callback2) {
        this.activity = activity2;
        this.callback = callback2;
    }
}
