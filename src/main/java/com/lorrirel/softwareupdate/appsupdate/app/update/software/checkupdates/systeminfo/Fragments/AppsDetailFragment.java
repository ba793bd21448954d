/*
 * Shows details for one installed app whose package name is read from shared preferences, and
 * checks whether its store listing was updated after the app's local last-update date.
 * onCreateView inflates the layout, builds the binding, loads a native ad, fills in name, version,
 * size and icon, and wires the update card to the store page and the info card to system app
 * settings. Each onResume starts a VersionCheckTask when online. The task fetches the store page
 * on a background thread, compares its "Updated on" date with the local date, and posts the
 * outcome to the binding's views on the UI thread.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import androidx.viewbinding.ViewBindings;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.dashboard.actions.AppInfoUtils;

import app.ads2.AdManager;

import databinding.FragmentAppsDetailBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppsDetailFragment extends Fragment {
    /**
     * Set in onCreateView; the task's background thread reaches it through the outer instance to
     * post UI changes.
     */
    public FragmentAppsDetailBinding binding;
    /**
     * Passed as the flags argument to getPackageInfo, requesting no extra package details.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * packageName holds "true" when no package was stored; onlineVersion is written by the task
     * thread.
     */
    public String packageName,onlineVersion ;


    @SuppressLint({"NewApi"})
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {


            // The container argument is not used; the root is inflated without a parent and handed
            // back for the fragment system to attach.
            View root = getLayoutInflater().inflate(R.layout.fragment_apps_detail, null, false);
            // Every view of the layout must be present, checked in layout order
            findRequiredView(root, R.id.active);
            findRequiredView(root, R.id.active_iv);
            findRequiredView(root, R.id.active_tv);
            TextView appName = (TextView) findRequiredView(root, R.id.app_name);
            CardView appInfo = (CardView) findRequiredView(root, R.id.appinfo);
            findRequiredView(root, R.id.end3);
            findRequiredView(root, R.id.info_text);
            ImageView logo = (ImageView) findRequiredView(root, R.id.logo);
            findRequiredView(root, R.id.maincard);
            LinearLayout nativeAdSplash = (LinearLayout) findRequiredView(root, R.id.nativeAdSplash);
            findRequiredView(root, R.id.shimmer_layout);
            TextView sizeTv = (TextView) findRequiredView(root, R.id.size_tv);
            findRequiredView(root, R.id.start3);
            CardView updateCardView = (CardView) findRequiredView(root, R.id.update_card_view);
            TextView updateText = (TextView) findRequiredView(root, R.id.update_text);
            findRequiredView(root, R.id.v01);
            TextView versionTv = (TextView) findRequiredView(root, R.id.version_tv);
            // Only the views cast above go into the binding; the others are just checked for
            // presence, and the argument order must match the binding's constructor.
            binding = new FragmentAppsDetailBinding((ConstraintLayout) root, appName, appInfo, logo,
                    nativeAdSplash, sizeTv, updateCardView, updateText, versionTv);
            AdManager.loadNativeAd(requireActivity(),binding.nativeAdSplash);
            SharedPreferences prefs = requireActivity().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
            // "true" is the fallback when nothing was stored; the check below skips filling the
            // views in that case.
            packageName = prefs.getString("packageName", "true");
            // The card starts disabled, so it cannot open the store before the task reports an
            // update.
            binding.updateCardView.setEnabled(false);

        binding.updateCardView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("QueryPermissionsNeeded")
                @Override
                public void onClick(View view) {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(AppInfoUtils.storeUrl() + packageName));
                    startActivity(viewIntent);
                }
            });
            binding.appInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Builds a package: URI so the settings screen opens on this app's detail
                    // page.
                    intent.setData(Uri.fromParts("package", packageName, null));
                    startActivity(intent);
                }
            });
            // With the fallback value the labels keep their layout defaults, while both click
            // handlers still use "true" as the package name.
            if (!packageName.equals("true")) {
                binding.appName.setText(AppInfoUtils.getAppLabel(requireActivity(), packageName));
                binding.appName.setSelected(true);
                binding.versionTv.setSelected(true);
                binding.versionTv.setText(AppInfoUtils.getVersionName(requireActivity(), packageName));
                binding.sizeTv.setText(AppInfoUtils.getAppSize(requireActivity(), packageName));
                binding.logo.setImageDrawable(AppInfoUtils.getAppIcon(requireActivity(), packageName));

            }
            return binding.rootView;

    }

    /**
     * Searches root's subtree for the id and throws with the resource name, so a layout mismatch
     * fails while the view is created rather than later on use.
     */
    private static View findRequiredView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onResume() {
        super.onResume();
        // Connectivity is checked here on the UI thread and again inside the task, since it may
        // change before the task runs.
        if (AppInfoUtils.isWifiOrMobileConnected(requireActivity())) {
            // A new task starts on every resume; with the default serial executor, repeated
            // resumes queue their checks one after another.
            new VersionCheckTask(requireActivity(), packageName,binding.updateText).execute();
        }
        else {
            // Plain text here, while the task's messages are set as HTML with a color.
            binding.updateText.setText("No Update Found");
        }
        }

    /**
     * Non-static inner class, so it reads and writes the fragment's binding and onlineVersion; the
     * updateText it receives is stored but not used for the updates.
     */
    public final class VersionCheckTask extends AsyncTask<String, Integer, String>{
        public VersionCheckTask(FragmentActivity context, String packageName, TextView updateText) {
            this.context = context;
            this.packageName = packageName;


            this.updateText = updateText;
        }

        public FragmentActivity context;

        public String packageName;

        public TextView updateText;

        // The fragment this task reports to
        public AppsDetailFragment fragment() {
            return AppsDetailFragment.this;
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * The result is always null and this does nothing; every UI update is posted from
         * doInBackground through runOnUiThread.
         */
        public final void onPostExecute( String updateText) {
        }

        public final void onProgressUpdate( Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @SuppressLint({"SimpleDateFormat", "QueryPermissionsNeeded"})
        public final String doInBackground( String... url) {
            if (AppInfoUtils.isWifiOrMobileConnected(context)) {
                // Holds a date string, parsed below with the same pattern as the online value.
                String currentVersion = AppInfoUtils.getLastUpdateDate(context,packageName);
            if (AppInfoUtils.isAppOnPlayStore(this.packageName)) {
                // Starts true; each failure path below sets it false, so only an online date
                // strictly after the local one keeps it true.
                boolean isAppUpdateAvailable = true;
                onlineVersion = null;
                try {
                    // The hl=en parameter requests the English page, so the "Updated on" text and
                    // month names match the English pattern below.
                    String pageUrl = AppInfoUtils.storeUrl() + packageName + "&hl=en";
                    // Any failure here is only logged; onlineVersion then stays null and the
                    // outcome becomes "No Update Found".
                    Document document = Jsoup.connect(pageUrl).get();

                    // The match covers every element whose text contains the phrase, including
                    // enclosing ones, so the last child visited decides the value.
                    for (Element element : document.getElementsContainingText("Updated on")) {
                        // Each child overwrites onlineVersion, so the last matched child's text is
                        // kept. It is cleared before the fetch, so it stays null when nothing
                        // matches.
                        for (Element child : element.children()) {

                            onlineVersion = child.text();
                            Log.d("ContentValues", "doInBackground: " + onlineVersion);


                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                PackageManager packageManager = context.getPackageManager();
                try {
                    packageManager
                            .getPackageInfo(packageName, DEFAULT_FLAG);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }


                String newVersion = onlineVersion;
                try {
                    SimpleDateFormat dateFormat;
                    Date onlineVersionDate;
                    // A null or empty value means no date was found, which is treated as no
                    // update.
                    if ((newVersion != null) && !newVersion.isEmpty()) {
                        Log.i("newVersion", newVersion + " onlineVersion");
                        Log.i("newVersion", currentVersion + " currentVersion");
                        Log.i("newVersion", currentVersion + " currentVersion");
                        // The pattern expects a full month name, a two-digit day and a four-digit
                        // year.
                        dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
                        onlineVersionDate = dateFormat.parse(newVersion);
                        dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
                        // If the local date does not match the pattern, parse throws and the catch
                        // below marks no update.
                        Date currentVersionDate = dateFormat.parse(currentVersion);
                        dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
                        // after is strict, so two dates on the same day count as no update.
                        if (!(dateFormat.parse(newVersion).after(currentVersionDate))) {
                            isAppUpdateAvailable = false;
                            // Only disables the card; the final text and visibility come from the
                            // else branch below.
                            context.runOnUiThread(() -> binding.updateCardView.setEnabled(false));
                        }
                    } else {
                        isAppUpdateAvailable = false;
                        context.runOnUiThread(() -> binding.updateCardView.setEnabled(false));
                        context.runOnUiThread(new Runnable() {
                            public final void run() {
                                binding.updateText.setText(HtmlCompat.fromHtml("<font color=\"#1D81E5\">No Update Found</font>",
                                        HtmlCompat.FROM_HTML_MODE_LEGACY));

                            }
                        });
                    }
                } catch (Exception e) {
                    // Covers parse failures of either date, leading to the "No Update Found" post.
                    isAppUpdateAvailable = false;
                    e.printStackTrace();
                }
                // Exactly one of these two posts runs; the card is enabled and shown only on this
                // path.
                if (isAppUpdateAvailable) {
                    context.runOnUiThread(new Runnable() {
                        public void run() {
                            binding.updateCardView.setEnabled(true);
                            binding.updateCardView.setVisibility(View.VISIBLE);
                            binding.updateText.setText(HtmlCompat.fromHtml("<font color=\"#1D81E5\">Update Available</font>",
                                    HtmlCompat.FROM_HTML_MODE_LEGACY));
                        }
                    });

                } else {
                    context.runOnUiThread(new Runnable() {
                        public void run() {
                            binding.updateText.setText(HtmlCompat.fromHtml("<font color=\"#1D81E5\">No Update Found</font>",
                                    HtmlCompat.FROM_HTML_MODE_LEGACY));
                            // Hiding the card removes the store link when no newer date was found.
                            binding.updateCardView.setVisibility(View.GONE);

                        }
                    });
                }

            } else {
                // Taken when the package is not found on the store; the card is hidden so no store
                // link is offered.
                context.runOnUiThread(new Runnable() {
                    public final void run() {
                        binding.updateText.setText(
                                HtmlCompat.fromHtml(
                                        "<font color=\"#1D81E5\">\n" +
                                        "This App is not Update in Play Store ", HtmlCompat.FROM_HTML_MODE_LEGACY));
                        binding.updateCardView.setVisibility(View.GONE);

                    }
                });
            }
        } else {
            // Reached when the device went offline between onResume and the background check.
            context.runOnUiThread(new Runnable() {
                public final void run() {
                    binding.updateText.setText(
                            HtmlCompat.fromHtml(
                                    "<font color=\"#1D81E5\">\n" +
                                    "No Internet Connection</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));

                }
            });
        }
        return null;
    }
    }
}
