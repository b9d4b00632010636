/*
 * Supplies the AdRequest that ad objects use whenever they load.
 */
package pl.weldevo.core.ads;

import com.google.android.gms.ads.AdRequest;

public interface AdRequestProvider {
    AdRequest getAdRequest();
}
