/*
 * Runs once when the app process starts, before any activity. It initializes the Mobile Ads SDK,
 * then sets a global request configuration that marks the listed device ids as test devices. Ad
 * requests from those devices are then served as test ads.
 */
package jalrevik.com.indianvegrecipes;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.List;

public class IndianVegRecipesApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        testDeviceIds.add("A9EB9A554996321D09479DEB6C273994");
        testDeviceIds.add("0B2F71C18280A1033F7F6F87252C6767");
        testDeviceIds.add("E6A10E681601ADBAECFE621BF1E818F5");
        testDeviceIds.add("ACFFE2C0C93B8CF360EE8844B4CDDD1C");
        testDeviceIds.add("EB36884186AA8DD9EADACCF99321A254");
        testDeviceIds.add("2E36B56AC0844030446450CD5780CE96");
         RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTestDeviceIds(testDeviceIds);
        RequestConfiguration configuration = builder.build();
        // Applies to every AdRequest built afterwards, including the ones in each list activity.
        MobileAds.setRequestConfiguration(configuration);
    }
}
