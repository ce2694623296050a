/*
 * Connects seventeen layouts of this module to their data binding classes, in both directions. A
 * layout resource id is first turned into a local code from 1 to 17 by a static table. The root
 * view's tag is then checked against that layout's expected tag before the matching binding is
 * built. Two lazily loaded holder classes map tags back to resource ids and variable ids to names.
 * The two other mappers that collectDependencies returns cover layouts and variables this class
 * does not know. The tables are filled once in static initializers and only read afterwards.
 */
package com.zendetor.auth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.databinding.AcActivityAccountBindingImpl;
import com.zendetor.auth.databinding.AcActivityCloudflareBindingImpl;
import com.zendetor.auth.databinding.AcActivityCommonDialogBindingImpl;
import com.zendetor.auth.databinding.AcFragmentForgotPaymentpwdBindingImpl;
import com.zendetor.auth.databinding.AcFragmentLoginBindingImpl;
import com.zendetor.auth.databinding.AcFragmentRestoreMasterpwdBindingImpl;
import com.zendetor.auth.databinding.AcFragmentSetMasterpwdBindingImpl;
import com.zendetor.auth.databinding.AcFragmentSignBindingImpl;
import com.zendetor.auth.databinding.AcFragmentSignDetailsBindingImpl;
import com.zendetor.auth.databinding.AcFragmentSignSendContentBindingImpl;
import com.zendetor.auth.databinding.AcFragmentSignSendContentLoadingBindingImpl;
import com.zendetor.auth.databinding.AcFragmentSignSettingBindingImpl;
import com.zendetor.auth.databinding.AcFragmentSignSuccessFailedBindingImpl;
import com.zendetor.auth.databinding.AcFragmentVerifyCodeBindingImpl;
import com.zendetor.auth.databinding.AcItemCountryCodeBindingImpl;
import com.zendetor.auth.databinding.AcItemSupportLoginTypeBindingImpl;
import com.zendetor.auth.databinding.AcPopCountryCodeListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout takes five matching edits: a constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
 * switch case, an InnerLayoutIdLookup entry, and the new initial capacities.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACACTIVITYCLOUDFLARE = 2;

  private static final int LAYOUT_ACACTIVITYCOMMONDIALOG = 3;

  private static final int LAYOUT_ACFRAGMENTFORGOTPAYMENTPWD = 4;

  private static final int LAYOUT_ACFRAGMENTLOGIN = 5;

  private static final int LAYOUT_ACFRAGMENTRESTOREMASTERPWD = 6;

  private static final int LAYOUT_ACFRAGMENTSETMASTERPWD = 7;

  private static final int LAYOUT_ACFRAGMENTSIGN = 8;

  private static final int LAYOUT_ACFRAGMENTSIGNDETAILS = 9;

  private static final int LAYOUT_ACFRAGMENTSIGNSENDCONTENT = 10;

  private static final int LAYOUT_ACFRAGMENTSIGNSENDCONTENTLOADING = 11;

  private static final int LAYOUT_ACFRAGMENTSIGNSETTING = 12;

  private static final int LAYOUT_ACFRAGMENTSIGNSUCCESSFAILED = 13;

  private static final int LAYOUT_ACFRAGMENTVERIFYCODE = 14;

  private static final int LAYOUT_ACITEMCOUNTRYCODE = 15;

  private static final int LAYOUT_ACITEMSUPPORTLOGINTYPE = 16;

  private static final int LAYOUT_ACPOPCOUNTRYCODELIST = 17;

  /**
   * Keys are R.layout resource ids and values are the local codes above. The capacity of 17 is the
   * number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout is registered exactly once. A layout left out here makes getDataBinder return
    // null for it, even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_activity_account, LAYOUT_ACACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_activity_cloudflare, LAYOUT_ACACTIVITYCLOUDFLARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_activity_common_dialog, LAYOUT_ACACTIVITYCOMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_forgot_paymentpwd, LAYOUT_ACFRAGMENTFORGOTPAYMENTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_login, LAYOUT_ACFRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_restore_masterpwd, LAYOUT_ACFRAGMENTRESTOREMASTERPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_set_masterpwd, LAYOUT_ACFRAGMENTSETMASTERPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_sign, LAYOUT_ACFRAGMENTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_sign_details, LAYOUT_ACFRAGMENTSIGNDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_sign_send_content, LAYOUT_ACFRAGMENTSIGNSENDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_sign_send_content_loading, LAYOUT_ACFRAGMENTSIGNSENDCONTENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_sign_setting, LAYOUT_ACFRAGMENTSIGNSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_sign_success_failed, LAYOUT_ACFRAGMENTSIGNSUCCESSFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_verify_code, LAYOUT_ACFRAGMENTVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_item_country_code, LAYOUT_ACITEMCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_item_support_login_type, LAYOUT_ACITEMSUPPORTLOGINTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_pop_country_code_list, LAYOUT_ACPOPCOUNTRYCODELIST);
  }

  /**
   * Resolves the binding in three steps: layout id to local code, a check of the root view's tag,
   * then a constructor. For example, R.layout.ac_fragment_login maps to 5, the tag must equal
   * "layout/ac_fragment_login_0", and the result is a new AcFragmentLoginBindingImpl built from
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, which skips all checks below and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper owns, so views from other modules are never
      // required to have one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout fails hard here, not with null, so it is never mistaken
        // for "not my layout".
        throw new RuntimeException("view must have a tag");
      }
      // Every local code from 1 to 17 has a case, and each case either returns or throws. Only
      // codes outside that range would fall through to null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACACTIVITYACCOUNT: {
          // Putting the string constant first means a tag that is not a String, or is a different
          // string, simply fails the check and reaches the IllegalArgumentException. No
          // ClassCastException is possible.
          if ("layout/ac_activity_account_0".equals(tag)) {
            return new AcActivityAccountBindingImpl(component, view);
          }
          // A tag belonging to another layout, such as "layout/ac_fragment_sign_0" under this
          // case, is reported together with the received value.
          throw new IllegalArgumentException("The tag for ac_activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACACTIVITYCLOUDFLARE: {
          if ("layout/ac_activity_cloudflare_0".equals(tag)) {
            return new AcActivityCloudflareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_activity_cloudflare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACACTIVITYCOMMONDIALOG: {
          if ("layout/ac_activity_common_dialog_0".equals(tag)) {
            return new AcActivityCommonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_activity_common_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFRAGMENTFORGOTPAYMENTPWD: {
          if ("layout/ac_fragment_forgot_paymentpwd_0".equals(tag)) {
            return new AcFragmentForgotPaymentpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_fragment_forgot_paymentpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFRAGMENTLOGIN: {
          if ("layout/ac_fragment_login_0".equals(tag)) {
            return new AcFragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFRAGMENTRESTOREMASTERPWD: {
          if ("layout/ac_fragment_restore_masterpwd_0".equals(tag)) {
            return new AcFragmentRestoreMasterpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_fragment_restore_masterpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFRAGMENTSETMASTERPWD: {
          if ("layout/ac_fragment_set_masterpwd_0".equals(tag)) {
            return new AcFragmentSetMasterpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_fragment_set_masterpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFRAGMENTSIGN: {
          if ("layout/ac_fragment_sign_0".equals(tag)) {
            return new AcFragmentSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_fragment_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFRAGMENTSIGNDETAILS: {
          if ("layout/ac_fragment_sign_details_0".equals(tag)) {
            return new AcFragmentSignDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_fragment_sign_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFRAGMENTSIGNSENDCONTENT: {
          if ("layout/ac_fragment_sign_send_content_0".equals(tag)) {
            return new AcFragmentSignSendContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_fragment_sign_send_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFRAGMENTSIGNSENDCONTENTLOADING: {
          if ("layout/ac_fragment_sign_send_content_loading_0".equals(tag)) {
            return new AcFragmentSignSendContentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_fragment_sign_send_content_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFRAGMENTSIGNSETTING: {
          if ("layout/ac_fragment_sign_setting_0".equals(tag)) {
            return new AcFragmentSignSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_fragment_sign_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFRAGMENTSIGNSUCCESSFAILED: {
          if ("layout/ac_fragment_sign_success_failed_0".equals(tag)) {
            return new AcFragmentSignSuccessFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_fragment_sign_success_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFRAGMENTVERIFYCODE: {
          if ("layout/ac_fragment_verify_code_0".equals(tag)) {
            return new AcFragmentVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_fragment_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACITEMCOUNTRYCODE: {
          if ("layout/ac_item_country_code_0".equals(tag)) {
            return new AcItemCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_item_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACITEMSUPPORTLOGINTYPE: {
          if ("layout/ac_item_support_login_type_0".equals(tag)) {
            return new AcItemSupportLoginTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_item_support_login_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPOPCOUNTRYCODELIST: {
          if ("layout/ac_pop_country_code_list_0".equals(tag)) {
            return new AcPopCountryCodeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_pop_country_code_list is invalid. Received: " + tag);
        }
      }
    }
    // Null means no binding was made, which is the result for every layout id outside this
    // module's table.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array. For a known layout it requires
   * views[0] to have a tag and throws otherwise. No layout here has a case that builds a binding,
   * so every input that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, so unknown ids also give 0 here and skip the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Later elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/ac_fragment_sign_0" returns
   * R.layout.ac_fragment_sign, while a null or unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here is what first loads its map, so the map is built only
    // when the first tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before unboxing. Returning tmpVal directly for an unknown tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name: 0 gives "_all" and 1 gives "imageURI". SparseArray.get returns
   * null for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the two mappers consulted alongside this one: the androidx base adapters mapper and the
   * one in com.zendetor.base. New instances are created on each call, and the capacity of 2
   * matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zendetor.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Its static block runs only on first access to sKeys, so the table costs nothing
   * until convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These ids must match the constants in this package's BR class, where _all is 0 and
      // imageURI is 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "imageURI");
    }
  }

  /**
   * Lazily loaded inverse of the tag checks in getDataBinder. It holds one entry per layout, 17 in
   * all, keyed by the same tag strings.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key must be exactly the string compared in the matching switch case. If the two
      // differ, getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/ac_activity_account_0", R.layout.ac_activity_account);
      sKeys.put("layout/ac_activity_cloudflare_0", R.layout.ac_activity_cloudflare);
      sKeys.put("layout/ac_activity_common_dialog_0", R.layout.ac_activity_common_dialog);
      sKeys.put("layout/ac_fragment_forgot_paymentpwd_0", R.layout.ac_fragment_forgot_paymentpwd);
      sKeys.put("layout/ac_fragment_login_0", R.layout.ac_fragment_login);
      sKeys.put("layout/ac_fragment_restore_masterpwd_0", R.layout.ac_fragment_restore_masterpwd);
      sKeys.put("layout/ac_fragment_set_masterpwd_0", R.layout.ac_fragment_set_masterpwd);
      sKeys.put("layout/ac_fragment_sign_0", R.layout.ac_fragment_sign);
      sKeys.put("layout/ac_fragment_sign_details_0", R.layout.ac_fragment_sign_details);
      sKeys.put("layout/ac_fragment_sign_send_content_0", R.layout.ac_fragment_sign_send_content);
      sKeys.put("layout/ac_fragment_sign_send_content_loading_0", R.layout.ac_fragment_sign_send_content_loading);
      sKeys.put("layout/ac_fragment_sign_setting_0", R.layout.ac_fragment_sign_setting);
      sKeys.put("layout/ac_fragment_sign_success_failed_0", R.layout.ac_fragment_sign_success_failed);
      sKeys.put("layout/ac_fragment_verify_code_0", R.layout.ac_fragment_verify_code);
      sKeys.put("layout/ac_item_country_code_0", R.layout.ac_item_country_code);
      sKeys.put("layout/ac_item_support_login_type_0", R.layout.ac_item_support_login_type);
      sKeys.put("layout/ac_pop_country_code_list_0", R.layout.ac_pop_country_code_list);
    }
  }
}
