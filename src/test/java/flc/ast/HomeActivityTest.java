/*
 * Opens HomeActivity and checks that its first fragment is a visible HomeFragment and that the
 * tvHome tab is selected.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeOpensOnItsFirstPage() {
        Context context = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
        // The first fragment in the manager's list is taken as the page shown at start.
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page.isVisible());
        assertTrue(home.findViewById(sanu.dahu.cmak.R.id.tvHome).isSelected());
    }
}
