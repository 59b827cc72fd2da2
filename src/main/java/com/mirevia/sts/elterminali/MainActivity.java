/*
 * Hosts every screen in R.id.container and keeps the navigation history on the support back stack,
 * where each entry's name is the screen's title. openRoot empties the stack and places the login
 * or home screen, openFragmentWithNavBack pushes a screen, and openFragment swaps the top one. A
 * back-stack listener keeps the action bar title in step. The home list is built from EKRANLAR,
 * key-ups are offered to the shown screen first, and the options menu gives manual barcode entry,
 * settings and logout.
 */
package com.mirevia.sts.elterminali;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mirevia.sts.elterminali.listener.KeyUpListener;
import com.mirevia.sts.elterminali.modul.fizikselalan.fragment.FragmentAlanBosalt;
import com.mirevia.sts.elterminali.modul.fizikselalan.fragment.FragmentFizikselAlanView;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalList;
import com.mirevia.sts.elterminali.modul.isemri.fragment.FragmentIsEmri;
import com.mirevia.sts.elterminali.modul.muayene.fragment.FragmentMuayene;
import com.mirevia.sts.elterminali.modul.paletBarkod.fragment.FragmentPaletBarkod;
import com.mirevia.sts.elterminali.modul.sayim.fragment.FragmentDepoIslemHareketList;
import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatAdd;
import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatList;
import com.mirevia.sts.elterminali.modul.transfer.fragment.FragmentTransferEkle;
import com.mirevia.sts.elterminali.modul.transfer.fragment.FragmentTransferYap;
import com.mirevia.sts.elterminali.modul.urun.fragment.FragmentUrunView;
import com.mirevia.sts.elterminali.modul.urunkabul.fragment.FragmentUrunKabulList;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The launcher: it shows the login until a user is stored, then the home screen with the root
 * screens. Screens replace each other in one container; the scanner's key-ups go to the screen
 * shown.
 */
public class MainActivity extends AppCompatActivity implements NavigationListener {

    /** The root screens of the home screen by title, in their order. */
    private static final Map<String, Class<? extends Fragment>> EKRANLAR = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps this insertion order for the home list. Each key is also the lookup
        // key in openEkran and the back-stack title, so navToUrunKabulList's "Ürün Kabul" must
        // match its key exactly.
        EKRANLAR.put("İş Emirleri", FragmentIsEmri.class);
        EKRANLAR.put("İkmal", FragmentIkmalList.class);
        EKRANLAR.put("Ürün Kabul", FragmentUrunKabulList.class);
        EKRANLAR.put("Muayene", FragmentMuayene.class);
        EKRANLAR.put("Sayım", FragmentDepoIslemHareketList.class);
        EKRANLAR.put("Transfer Ekle", FragmentTransferEkle.class);
        EKRANLAR.put("Transfer Yap", FragmentTransferYap.class);
        EKRANLAR.put("Sevkiyat Listesi", FragmentSevkiyatList.class);
        EKRANLAR.put("Sevkiyat Ekle", FragmentSevkiyatAdd.class);
        EKRANLAR.put("Fiziksel Alan", FragmentFizikselAlanView.class);
        EKRANLAR.put("Alan Boşalt", FragmentAlanBosalt.class);
        EKRANLAR.put("Ürün Bilgisi", FragmentUrunView.class);
        EKRANLAR.put("Palet Barkod", FragmentPaletBarkod.class);
    }

    /**
     * Item ids given in onCreateOptionsMenu and matched in onOptionsItemSelected; they only need
     * to differ from each other.
     */
    private static final int MENU_BARKOD_GIRIS = 1;
    private static final int MENU_AYARLAR = 2;
    private static final int MENU_CIKIS = 3;

    /**
     * Title shown when the back stack is empty, that is on the login or home screen; only openRoot
     * sets it.
     */
    private String anaBaslik;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the USER_ID check below, which reads the value init loads from storage.
        Preferences.init(this);
        setContentView(R.layout.activity_main);
        // Fires on every push and pop, including Back, so the title always follows the top entry
        // without each caller setting it.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateTitle();
            }
        });
        // On recreation the fragment manager restores the shown screen and history itself, and
        // adding a root again would stack a second one.
        if (savedInstanceState == null) {
            if (StringUtils.isEmpty(Preferences.USER_ID)) {
                showLogin();
            } else {
                showHome();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The settings screen takes RetrofitUtil.activity while it is open.
        RetrofitUtil.activity = this;
    }

    public void showHome() {
        openRoot(new HomeFragment(), getString(R.string.app_name));
    }

    public void showLogin() {
        openRoot(new LoginFragment(), "Giriş");
    }

    private void openRoot(Fragment fragment, String title) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops every entry synchronously, so the replace lands on an empty history. For example,
        // Home, then İkmal, then a detail screen, then logout leaves only the login screen.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
        // The listener already fired during the pop, before the new title was set, and does not
        // fire at all if the stack was empty, so the title is updated here.
        anaBaslik = title;
        updateTitle();
    }

    /**
     * The entry name is the title, and updateTitle reads it when this entry is on top; Back pops
     * it and restores the previous title.
     */
    public void openFragmentWithNavBack(Fragment fragment, String title) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(title)
                .commit();
    }

    /**
     * Replaces the screen shown, which is dropped from the history: Back leads to the one before.
     */
    public void openFragment(Fragment fragment, String title) {
        // Queued before the new transaction, so it runs first. For example, a stack of [A] becomes
        // [] and then [B], and Back goes to the root. With an empty stack nothing is popped and B
        // is pushed above the root.
        getSupportFragmentManager().popBackStack();
        openFragmentWithNavBack(fragment, title);
    }

    private void updateTitle() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        // For example, count 0 gives anaBaslik, and count 2 gives the name of entry 1, the screen
        // on top.
        setTitle(count == 0 ? anaBaslik : fragmentManager.getBackStackEntryAt(count - 1).getName());
    }

    private void openEkran(String title) {
        // The title must be a key of EKRANLAR, because get returns null otherwise.
        // Fragment.instantiate builds the screen with its no-argument constructor.
        openFragmentWithNavBack(Fragment.instantiate(this, EKRANLAR.get(title).getName()), title);
    }

    @Override
    public void navToUrunKabulList() {
        // Clearing first leaves the stack as just [Ürün Kabul], so Back from it returns to the
        // root screen.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        openEkran("Ürün Kabul");
    }

    private Fragment getShownFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Fragment shown = getShownFragment();
        // The shown screen gets the key first; only when it returns false, as BarkodFragment does
        // for an ENTER with nothing read, does the activity's default handling run.
        if (shown instanceof KeyUpListener && ((KeyUpListener) shown).onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_BARKOD_GIRIS, Menu.NONE, "Barkod Gir");
        menu.add(Menu.NONE, MENU_AYARLAR, Menu.NONE, "Ayarlar");
        menu.add(Menu.NONE, MENU_CIKIS, Menu.NONE, "Çıkış");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_BARKOD_GIRIS:
                // Only BarkodFragment screens have a manual entry popup; on other screens the item
                // is consumed and does nothing.
                Fragment shown = getShownFragment();
                if (shown instanceof BarkodFragment) {
                    ((BarkodFragment) shown).openBarkodGirisPopup("");
                }
                return true;
            case MENU_AYARLAR:
                // While settings are open they take RetrofitUtil.activity; onResume sets it back
                // to this activity on return.
                startActivity(new Intent(this, PreferencesActivity.class));
                return true;
            case MENU_CIKIS:
                // Reset clears the stored user, init reloads the now-empty values, and showLogin
                // empties the history.
                Preferences.resetPreference(this);
                Preferences.init(this);
                showLogin();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The home screen: the list of root screens.
     */
    public static class HomeFragment extends ListFragment {

        /**
         * The adapter is rebuilt from EKRANLAR's keys whenever the activity is created, in the
         * map's order.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                    new ArrayList<>(EKRANLAR.keySet())));
        }

        /**
         * The clicked row's text is the title, which openEkran uses as its EKRANLAR key and as the
         * back-stack name.
         */
        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
            ((MainActivity) requireActivity()).openEkran((String) l.getItemAtPosition(position));
        }
    }
}
