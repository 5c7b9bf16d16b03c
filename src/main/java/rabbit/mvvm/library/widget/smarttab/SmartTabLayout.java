package rabbit.mvvm.library.widget.smarttab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip over a ViewPager: the SmartTabLayout of com.ogaclejapan.smarttablayout.
 */
public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {

    public SmartTabLayout(Context context) {
        super(context);
    }

    /**
     * Passes the XML attributes to the superclass, so layouts declare and style it like the
     * superclass.
     */
    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
