/*
 * Turns a layout resource id and its inflated root view into the matching binding object for the
 * twenty layouts this module declares, and turns a root tag string back into a layout id. Two
 * static tables, built once at class load, carry the work: one maps tag strings to resource ids,
 * the other maps resource ids to small local numbers that the switch in getDataBinder dispatches
 * on. Layouts it does not know fall through to null. collectDependencies names the base-adapters
 * mapper as the one to consult next. The class keeps no instance state, so one instance behaves
 * like any other.
 */
package com.zendetor.connectkit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.connectkit.databinding.CkFmEmailLoginBindingImpl;
import com.zendetor.connectkit.databinding.CkFmEmailPhoneLoginBindingImpl;
import com.zendetor.connectkit.databinding.CkFmOrBindingImpl;
import com.zendetor.connectkit.databinding.CkFmPasskeyListBindingImpl;
import com.zendetor.connectkit.databinding.CkFmPasskeyLoginBindingImpl;
import com.zendetor.connectkit.databinding.CkFmPhoneLoginBindingImpl;
import com.zendetor.connectkit.databinding.CkFmSocialLoginBindingImpl;
import com.zendetor.connectkit.databinding.CkFmWalletConnectBindingImpl;
import com.zendetor.connectkit.databinding.CkFmWalletConnectListBindingImpl;
import com.zendetor.connectkit.databinding.CkFragmentConnectSecondAdapterBindingImpl;
import com.zendetor.connectkit.databinding.CkFragmentWalletConnectTabBindingImpl;
import com.zendetor.connectkit.databinding.CkItemSecondoryWalletAdapterBindingImpl;
import com.zendetor.connectkit.databinding.ConnectKitConfirmVerificationCodeFragmentBindingImpl;
import com.zendetor.connectkit.databinding.ConnectKitFragmentLoginBindingImpl;
import com.zendetor.connectkit.databinding.ConnectKitFragmentLoginSatusBindingImpl;
import com.zendetor.connectkit.databinding.ConnectKitFragmentSetupPasskeyTipsBindingImpl;
import com.zendetor.connectkit.databinding.ConnectKitItemConnectWalletBindingImpl;
import com.zendetor.connectkit.databinding.ConnectKitItemCountryCodeBindingImpl;
import com.zendetor.connectkit.databinding.ConnectKitItemSupportLoginTypeBindingImpl;
import com.zendetor.connectkit.databinding.ConnectKitItemSupportLoginTypeVerticalBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes; layouts of other modules yield null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0
   * must stay free to mean "not a layout of this module".
   */
  private static final int LAYOUT_CKFMEMAILLOGIN = 1;

  private static final int LAYOUT_CKFMEMAILPHONELOGIN = 2;

  private static final int LAYOUT_CKFMOR = 3;

  private static final int LAYOUT_CKFMPASSKEYLIST = 4;

  private static final int LAYOUT_CKFMPASSKEYLOGIN = 5;

  private static final int LAYOUT_CKFMPHONELOGIN = 6;

  private static final int LAYOUT_CKFMSOCIALLOGIN = 7;

  private static final int LAYOUT_CKFMWALLETCONNECT = 8;

  private static final int LAYOUT_CKFMWALLETCONNECTLIST = 9;

  private static final int LAYOUT_CKFRAGMENTCONNECTSECONDADAPTER = 10;

  private static final int LAYOUT_CKFRAGMENTWALLETCONNECTTAB = 11;

  private static final int LAYOUT_CKITEMSECONDORYWALLETADAPTER = 12;

  private static final int LAYOUT_CONNECTKITCONFIRMVERIFICATIONCODEFRAGMENT = 13;

  private static final int LAYOUT_CONNECTKITFRAGMENTLOGIN = 14;

  private static final int LAYOUT_CONNECTKITFRAGMENTLOGINSATUS = 15;

  private static final int LAYOUT_CONNECTKITFRAGMENTSETUPPASSKEYTIPS = 16;

  private static final int LAYOUT_CONNECTKITITEMCONNECTWALLET = 17;

  private static final int LAYOUT_CONNECTKITITEMCOUNTRYCODE = 18;

  private static final int LAYOUT_CONNECTKITITEMSUPPORTLOGINTYPE = 19;

  /**
   * The highest local number equals the entry count, 20, which is also the initial capacity of the
   * lookup below. Adding a layout needs a new number, a tag entry, a lookup entry and a switch
   * case together.
   */
  private static final int LAYOUT_CONNECTKITITEMSUPPORTLOGINTYPEVERTICAL = 20;

  /**
   * Keyed by the resource id R.layout.*, valued by the local numbers above, and filled in the
   * second static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);
  /**
   * Maps the tag a bound layout's root carries (the layout name plus the suffix _0) to its
   * resource id. Only getLayoutId reads it.
   */
  private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>();
  static {
    // Each tag string here must match the string compared in the getDataBinder case for the same
    // layout, or getLayoutId and getDataBinder would disagree about that layout.
    LAYOUT_ID_BY_TAG.put("layout/ck_fm_email_login_0", R.layout.ck_fm_email_login);
    LAYOUT_ID_BY_TAG.put("layout/ck_fm_email_phone_login_0", R.layout.ck_fm_email_phone_login);
    LAYOUT_ID_BY_TAG.put("layout/ck_fm_or_0", R.layout.ck_fm_or);
    LAYOUT_ID_BY_TAG.put("layout/ck_fm_passkey_list_0", R.layout.ck_fm_passkey_list);
    LAYOUT_ID_BY_TAG.put("layout/ck_fm_passkey_login_0", R.layout.ck_fm_passkey_login);
    LAYOUT_ID_BY_TAG.put("layout/ck_fm_phone_login_0", R.layout.ck_fm_phone_login);
    LAYOUT_ID_BY_TAG.put("layout/ck_fm_social_login_0", R.layout.ck_fm_social_login);
    LAYOUT_ID_BY_TAG.put("layout/ck_fm_wallet_connect_0", R.layout.ck_fm_wallet_connect);
    LAYOUT_ID_BY_TAG.put("layout/ck_fm_wallet_connect_list_0", R.layout.ck_fm_wallet_connect_list);
    LAYOUT_ID_BY_TAG.put("layout/ck_fragment_connect_second_adapter_0", R.layout.ck_fragment_connect_second_adapter);
    LAYOUT_ID_BY_TAG.put("layout/ck_fragment_wallet_connect_tab_0", R.layout.ck_fragment_wallet_connect_tab);
    LAYOUT_ID_BY_TAG.put("layout/ck_item_secondory_wallet_adapter_0", R.layout.ck_item_secondory_wallet_adapter);
    // These strings repeat the layout file names exactly, including spellings such as satus and
    // secondory. Changing a spelling here alone would stop the tag from matching.
    LAYOUT_ID_BY_TAG.put("layout/connect_kit_confirm_verification_code_fragment_0", R.layout.connect_kit_confirm_verification_code_fragment);
    LAYOUT_ID_BY_TAG.put("layout/connect_kit_fragment_login_0", R.layout.connect_kit_fragment_login);
    LAYOUT_ID_BY_TAG.put("layout/connect_kit_fragment_login_satus_0", R.layout.connect_kit_fragment_login_satus);
    LAYOUT_ID_BY_TAG.put("layout/connect_kit_fragment_setup_passkey_tips_0", R.layout.connect_kit_fragment_setup_passkey_tips);
    LAYOUT_ID_BY_TAG.put("layout/connect_kit_item_connect_wallet_0", R.layout.connect_kit_item_connect_wallet);
    LAYOUT_ID_BY_TAG.put("layout/connect_kit_item_country_code_0", R.layout.connect_kit_item_country_code);
    LAYOUT_ID_BY_TAG.put("layout/connect_kit_item_support_login_type_0", R.layout.connect_kit_item_support_login_type);
    LAYOUT_ID_BY_TAG.put("layout/connect_kit_item_support_login_type_vertical_0", R.layout.connect_kit_item_support_login_type_vertical);
  }
  static {
    // One entry per local number. A layout left out here is never bound by this mapper, even if
    // its tag is listed above, since getDataBinder checks this table first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck_fm_email_login, LAYOUT_CKFMEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck_fm_email_phone_login, LAYOUT_CKFMEMAILPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck_fm_or, LAYOUT_CKFMOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck_fm_passkey_list, LAYOUT_CKFMPASSKEYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck_fm_passkey_login, LAYOUT_CKFMPASSKEYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck_fm_phone_login, LAYOUT_CKFMPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck_fm_social_login, LAYOUT_CKFMSOCIALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck_fm_wallet_connect, LAYOUT_CKFMWALLETCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck_fm_wallet_connect_list, LAYOUT_CKFMWALLETCONNECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck_fragment_connect_second_adapter, LAYOUT_CKFRAGMENTCONNECTSECONDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck_fragment_wallet_connect_tab, LAYOUT_CKFRAGMENTWALLETCONNECTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck_item_secondory_wallet_adapter, LAYOUT_CKITEMSECONDORYWALLETADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_kit_confirm_verification_code_fragment, LAYOUT_CONNECTKITCONFIRMVERIFICATIONCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_kit_fragment_login, LAYOUT_CONNECTKITFRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_kit_fragment_login_satus, LAYOUT_CONNECTKITFRAGMENTLOGINSATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_kit_fragment_setup_passkey_tips, LAYOUT_CONNECTKITFRAGMENTSETUPPASSKEYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_kit_item_connect_wallet, LAYOUT_CONNECTKITITEMCONNECTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_kit_item_country_code, LAYOUT_CONNECTKITITEMCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_kit_item_support_login_type, LAYOUT_CONNECTKITITEMSUPPORTLOGINTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_kit_item_support_login_type_vertical, LAYOUT_CONNECTKITITEMSUPPORTLOGINTYPEVERTICAL);
  }

  /**
   * Single-root binding. The resource id picks the binding class, and the root's tag is checked
   * against that layout before anything is built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to a local number. An id missing from the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module. For example, an id not in the table gives 0,
    // and the method goes straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag on the root view confirms that the view really came from the layout the id names.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a known layout without a tag cannot be checked, so this fails at once instead
        // of building a binding over an unverified view.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with its one expected string and builds that layout's binding
      // over the view. A mismatch throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        // Example: R.layout.ck_fm_email_login maps to 1. A root tagged layout/ck_fm_email_login_0
        // yields a new CkFmEmailLoginBindingImpl, while a root tagged layout/ck_fm_or_0 throws.
        case  LAYOUT_CKFMEMAILLOGIN: {
          if ("layout/ck_fm_email_login_0".equals(tag)) {
            return new CkFmEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ck_fm_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CKFMEMAILPHONELOGIN: {
          if ("layout/ck_fm_email_phone_login_0".equals(tag)) {
            return new CkFmEmailPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ck_fm_email_phone_login is invalid. Received: " + tag);
        }
        // Builds CkFmOrBindingImpl, whose constructor maps one binding slot from the root view and
        // schedules a first rebind.
        case  LAYOUT_CKFMOR: {
          if ("layout/ck_fm_or_0".equals(tag)) {
            return new CkFmOrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ck_fm_or is invalid. Received: " + tag);
        }
        case  LAYOUT_CKFMPASSKEYLIST: {
          if ("layout/ck_fm_passkey_list_0".equals(tag)) {
            return new CkFmPasskeyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ck_fm_passkey_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CKFMPASSKEYLOGIN: {
          if ("layout/ck_fm_passkey_login_0".equals(tag)) {
            return new CkFmPasskeyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ck_fm_passkey_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CKFMPHONELOGIN: {
          if ("layout/ck_fm_phone_login_0".equals(tag)) {
            return new CkFmPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ck_fm_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CKFMSOCIALLOGIN: {
          if ("layout/ck_fm_social_login_0".equals(tag)) {
            return new CkFmSocialLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ck_fm_social_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CKFMWALLETCONNECT: {
          if ("layout/ck_fm_wallet_connect_0".equals(tag)) {
            return new CkFmWalletConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ck_fm_wallet_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_CKFMWALLETCONNECTLIST: {
          if ("layout/ck_fm_wallet_connect_list_0".equals(tag)) {
            return new CkFmWalletConnectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ck_fm_wallet_connect_list is invalid. Received: " + tag);
        }
        // Every call builds a new binding object and nothing is cached, so binding the same view
        // twice gives two objects.
        case  LAYOUT_CKFRAGMENTCONNECTSECONDADAPTER: {
          if ("layout/ck_fragment_connect_second_adapter_0".equals(tag)) {
            return new CkFragmentConnectSecondAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ck_fragment_connect_second_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CKFRAGMENTWALLETCONNECTTAB: {
          if ("layout/ck_fragment_wallet_connect_tab_0".equals(tag)) {
            return new CkFragmentWalletConnectTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ck_fragment_wallet_connect_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_CKITEMSECONDORYWALLETADAPTER: {
          if ("layout/ck_item_secondory_wallet_adapter_0".equals(tag)) {
            return new CkItemSecondoryWalletAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ck_item_secondory_wallet_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTKITCONFIRMVERIFICATIONCODEFRAGMENT: {
          if ("layout/connect_kit_confirm_verification_code_fragment_0".equals(tag)) {
            return new ConnectKitConfirmVerificationCodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_kit_confirm_verification_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTKITFRAGMENTLOGIN: {
          if ("layout/connect_kit_fragment_login_0".equals(tag)) {
            return new ConnectKitFragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_kit_fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTKITFRAGMENTLOGINSATUS: {
          if ("layout/connect_kit_fragment_login_satus_0".equals(tag)) {
            return new ConnectKitFragmentLoginSatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_kit_fragment_login_satus is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTKITFRAGMENTSETUPPASSKEYTIPS: {
          if ("layout/connect_kit_fragment_setup_passkey_tips_0".equals(tag)) {
            return new ConnectKitFragmentSetupPasskeyTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_kit_fragment_setup_passkey_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTKITITEMCONNECTWALLET: {
          if ("layout/connect_kit_item_connect_wallet_0".equals(tag)) {
            return new ConnectKitItemConnectWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_kit_item_connect_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTKITITEMCOUNTRYCODE: {
          if ("layout/connect_kit_item_country_code_0".equals(tag)) {
            return new ConnectKitItemCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_kit_item_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTKITITEMSUPPORTLOGINTYPE: {
          if ("layout/connect_kit_item_support_login_type_0".equals(tag)) {
            return new ConnectKitItemSupportLoginTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_kit_item_support_login_type is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTKITITEMSUPPORTLOGINTYPEVERTICAL: {
          if ("layout/connect_kit_item_support_login_type_vertical_0".equals(tag)) {
            return new ConnectKitItemSupportLoginTypeVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_kit_item_support_login_type_vertical is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the local number is 0. Every number from 1 to 20 has a case above, so a known
    // layout never ends here.
    return null;
  }

  /**
   * Multi-root binding. This mapper builds nothing from an array of root views and returns null
   * for any id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root tag to the resource id: for example, "layout/ck_fm_or_0" gives
   * R.layout.ck_fm_or.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag, like an unknown one below, yields 0, the value meaning "no layout".
    if (tag == null) {
      return 0;
    }
    // The boxed Integer lets a missing key show up as null, which becomes 0 here instead of being
    // unboxed.
    Integer tmpVal = LAYOUT_ID_BY_TAG.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Names a binding-variable id: the imageURI id gives "imageURI", 0 gives "_all" and any other
    // id gives null.
    return localId == com.zendetor.aa.BR.imageURI ? "imageURI" : localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers to consult after this one: exactly one, the data-binding base-adapters
    // mapper, created anew on each call. singletonList returns an immutable list, so callers
    // cannot add to it.
    return Collections.<DataBinderMapper>singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
