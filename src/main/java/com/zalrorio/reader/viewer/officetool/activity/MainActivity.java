/*
 * Main screen of the document reader. A drawer, a toolbar and a three-tab pager hold the All,
 * Recent and Favorite file lists. On launch it either forwards a file passed in the intent to
 * ReaderPDFActivity, or checks storage permission and tries an interstitial ad. Search text and
 * sort choices from the toolbar menu go to whichever fragment the pager shows. Page 0 is All, 1 is
 * Recent and 2 is Favorite, matching the order the fragments are added to the adapter. Back opens
 * a rating dialog until a rated flag is stored.
 */
package com.zalrorio.reader.viewer.officetool.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.firebase.AppConfig;
import com.facebook.firebase.util.ShowAdFacebook;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.adapter.CustomFragmentPagerAdapter;
import com.zalrorio.reader.viewer.officetool.dialog.AboutUDialog;
import com.zalrorio.reader.viewer.officetool.dialog.DialogRating;
import com.zalrorio.reader.viewer.officetool.dialog.DlFeedback;
import com.zalrorio.reader.viewer.officetool.fragment.FragmentAll;
import com.zalrorio.reader.viewer.officetool.fragment.FragmentFavorite;
import com.zalrorio.reader.viewer.officetool.fragment.FragmentRecent;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;
import com.zalrorio.reader.viewer.officetool.util.PdfAppConfig;
import com.zalrorio.reader.viewer.officetool.util.PermissionUtils;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.tab_layout) TabLayout mTabLayout;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view) NavigationView mNavigationView;
    private ActionBarDrawerToggle mToggle;
    public static final int PERMISSIONS_REQUEST_STORAGE = 1;
    private Uri uri;
    /**
     * The activity keeps these references so the menu can call search and sort on the same
     * fragment objects it gave the pager.
     */
    private FragmentAll fragmentAll;
    private FragmentFavorite fragmentFavorite;
    private FragmentRecent fragmentRecent;
    private MenuItem searchItem;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The fragments must exist before setupViewPager adds them. ButterKnife.bind must come
        // before the setup calls that use the bound views.
        fragmentFavorite = FragmentFavorite.newInstance();
        fragmentRecent = FragmentRecent.newInstance();
        fragmentAll = FragmentAll.newInstance();
        openDocument();
        setupDrawer();
        setupToolbar();
        setupViewPager();
        setTablayout();
    }

    private void openDocument() {
        // The launch intent's data is kept in uri.
        uri = getIntent().getData();
        PdfEntity entity = (PdfEntity) getIntent().getSerializableExtra(PdfAppConfig.SEND_FILE_PDF);
        // A passed PdfEntity is opened at once in the reader. Its path becomes the intent data and
        // the entity itself goes along as an extra. This activity still finishes its own setup and
        // stays beneath the reader.
        if (entity != null) {
            Intent intent = new Intent(this, ReaderPDFActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(entity.getPath()));
            intent.putExtra(PdfAppConfig.SEND_FILE_PDF, entity);
            startActivity(intent);
        } else {
            // Without storage permission the request is made here. The answer arrives in
            // onRequestPermissionsResult, which then shows the ad or closes the screen.
            if (PermissionUtils.checkPermission(this)) {
                ShowAdFacebook.showInter(this);
            } else {
                PermissionUtils.requestPermission(this);
            }
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the answers to the fragments' own requests on to them
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty array, as when the request is dismissed,
        // counts as a denial and finishes the activity.
        if (requestCode == PermissionUtils.MY_PERMISSIONS_REQUEST) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ShowAdFacebook.showInter(this);
            } else {
                finish();
            }
        }
    }

    private void setupDrawer() {
        mToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(mToggle);
        mNavigationView.setNavigationItemSelectedListener(this);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        searchItem = menu.findItem(R.id.actionSearch);
        // The menu item must declare the androidx SearchView as its action view, or this cast
        // fails.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView handle submit its own way. Filtering already
                // happens on every text change below.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Any page other than 0 or 1 is treated as Favorite.
                if (mViewPager.getCurrentItem() == 1) {
                    fragmentRecent.searchFiles(newText);
                } else if (mViewPager.getCurrentItem() == 0) {
                    fragmentAll.searchFiles(newText);
                } else {
                    fragmentFavorite.searchFiles(newText);
                }
                return true;
            }


        });
        return true;
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The drawer toggle gets the item first, so its home button is not taken for a menu
        // action.
        if (mToggle.onOptionsItemSelected(item)) return true;

        switch (item.getItemId()) {
            case R.id.sort_date:
                if (mViewPager.getCurrentItem() == 1) {
                    fragmentRecent.sortByDate();
                } else if (mViewPager.getCurrentItem() == 0) {
                    fragmentAll.sortByDate();
                } else {
                    fragmentFavorite.sortByDate();
                }
                return true;
            case R.id.sort_name:
                if (mViewPager.getCurrentItem() == 1) {
                    fragmentRecent.sortByName();
                } else if (mViewPager.getCurrentItem() == 0) {
                    fragmentAll.sortByName();
                } else {
                    fragmentFavorite.sortByName();
                }
                return true;
            // Unknown items fall through to the superclass.
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.drawer_about:
                AboutUDialog.newInstance(this).show();
                break;
            case R.id.drawer_feedback:
                DlFeedback.newInstance(this).show();
                break;
            default:
                break;
        }
        // The drawer closes after every item, including unhandled ones. Returning true marks the
        // item as selected.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after onPostCreate makes the toggle icon match the drawer state restored by
        // then.
        mToggle.syncState();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar set just before, so it is not null here.
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    private void setupViewPager() {
        CustomFragmentPagerAdapter mViewPagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());

        mViewPagerAdapter.addFragment(fragmentAll, getString(R.string.title_all));
        mViewPagerAdapter.addFragment(fragmentRecent, getString(R.string.title_recent));
        mViewPagerAdapter.addFragment(fragmentFavorite, getString(R.string.title_favorite));

        mViewPager.setAdapter(mViewPagerAdapter);
        // A limit of 2 keeps every one of the three pages alive, so search and sort reach
        // fragments whose views exist.
        mViewPager.setOffscreenPageLimit(2);
    }

    private void setTablayout() {
        AppConfig.checkUpradel(findViewById(R.id.main_upgradel), this);
        // setupWithViewPager makes tabs from the adapter's pages. This must run after
        // setupViewPager, or getTabAt returns null for the indexes below.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setIcon(R.drawable.iv_tab_select_document);
        mTabLayout.getTabAt(1).setIcon(R.drawable.iv_tab_select_recent);
        mTabLayout.getTabAt(2).setIcon(R.drawable.iv_tab_select_favorite);
    }

    @Override public void onBackPressed() {
        SharedPreferences mSharedPreferences = getSharedPreferences(PdfAppConfig.MY_FILE_DATA, MODE_PRIVATE);
        boolean isRated = mSharedPreferences.getBoolean(PdfAppConfig.RATED_IN_STORE, false);
        // Until RATED_IN_STORE is true, back only shows the rating dialog and never leaves the
        // activity.
        if (!isRated) {
            new DialogRating(MainActivity.this).show();
        } else {
            super.onBackPressed();
        }
    }
}
