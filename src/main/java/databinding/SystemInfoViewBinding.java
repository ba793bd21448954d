/*
 * Holds the system info screen's views: the Android card with its version, release date and root
 * texts, the system list with its progress bar and enclosing layout, and two DRM cards. The first
 * DRM card has vendor, version, title and seven property texts; the second has vendor, version and
 * title. The constructor maps layout ids to clearer field names and stores each reference once.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout fragment_systeminfo: the Android card, the system list and the two DRM cards. */
public final class SystemInfoViewBinding {
    public final ConstraintLayout rootView;
    /**
     * First DRM card, bound from the layout id card2; it groups widevineTitleText and the wide*
     * texts.
     */
    public final CardView widevineCard;
    /**
     * Second DRM card, bound from the layout id card3; it groups clearkeyTitleText and the
     * clearkey* texts.
     */
    public final CardView clearkeyCard;
    public final CardView cardAndroid;
    public final TextView clearkeyVendorText;
    public final TextView clearkeyVersionText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerSystem;
    /**
     * The RelativeLayout from the id relSystem.
     */
    public final RelativeLayout contentLayout;
    public final TextView releaseDateText;
    public final TextView rootText;
    public final TextView versionText;
    public final TextView clearkeyTitleText;
    public final TextView widevineTitleText;
    /**
     * Each wide* text holds one property of the first DRM card and is filled from the
     * widevine-prefixed parameter with the same suffix, for example widevineMaxsess into
     * wideMaxsessText.
     */
    public final TextView wideAlgoText;
    public final TextView wideHdcpText;
    public final TextView wideMaxhdcpText;
    public final TextView wideMaxsessText;
    public final TextView wideSeclevelText;
    public final TextView wideSysidText;
    public final TextView wideUsageText;
    public final TextView wideVendorText;
    public final TextView wideVersionText;

    /**
     * Parameters follow the layout ids, so position and field do not line up by name: card2
     * becomes widevineCard, relSystem becomes contentLayout, and a tv or txt prefix becomes a Text
     * suffix (tvReleasedate to releaseDateText). Nineteen parameters are TextViews, so an
     * out-of-order call compiles and fills the wrong text.
     */
    public SystemInfoViewBinding(ConstraintLayout rootView, LinearLayout ads, CardView card2, CardView card3, CardView cardAndroid,
            TextView clearkeyVendorName, TextView clearkeyVersionName, ProgressBar progressBar, RecyclerView recyclerSystem,
            RelativeLayout relSystem, TextView tvReleasedate, TextView tvRoot, TextView tvVersion, TextView txtClearkey,
            TextView txtWidevine, TextView widevineAlgo, TextView widevineHdcp, TextView widevineMaxhdcp, TextView widevineMaxsess,
            TextView widevineSeclevel, TextView widevineSysid, TextView widevineUsage, TextView widevineVendorName,
            TextView widevineVersionName) {
        this.rootView = rootView;
        this.widevineCard = card2;
        this.clearkeyCard = card3;
        this.cardAndroid = cardAndroid;
        this.clearkeyVendorText = clearkeyVendorName;
        this.clearkeyVersionText = clearkeyVersionName;
        this.progressBar = progressBar;
        this.recyclerSystem = recyclerSystem;
        this.contentLayout = relSystem;
        this.releaseDateText = tvReleasedate;
        this.rootText = tvRoot;
        this.versionText = tvVersion;
        this.clearkeyTitleText = txtClearkey;
        this.widevineTitleText = txtWidevine;
        this.wideAlgoText = widevineAlgo;
        this.wideHdcpText = widevineHdcp;
        this.wideMaxhdcpText = widevineMaxhdcp;
        this.wideMaxsessText = widevineMaxsess;
        this.wideSeclevelText = widevineSeclevel;
        this.wideSysidText = widevineSysid;
        this.wideUsageText = widevineUsage;
        this.wideVendorText = widevineVendorName;
        this.wideVersionText = widevineVersionName;
    }
}
