/*
 * Translates between layout resources and binding objects for the Android data binding runtime in
 * this package. getDataBinder takes a layout id and hands a root view to the static bind method of
 * the matching binding class. getLayoutId turns a root view's tag string, such as
 * "layout/fragment_pay_0", into that same layout id, so a caller holding only a tagged view can
 * chain the two calls. Both methods cover the same 72 layouts, and each signals unknown input with
 * a sentinel: null for a binding, 0 for a layout id. convertBrIdToString maps an integer binding
 * property id to its name by position in a fixed string table, and no instance state is kept.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private with a public no-argument constructor, so only code in android.databinding can
 * reach it; each call works from its arguments and static constants alone.
 */
class DataBinderMapper {
  /**
   * A static final int initialised with a literal is a compile-time constant, so code in the
   * package that reads it gets the value inlined into its own bytecode; changing it here only
   * takes effect once those readers are recompiled.
   */
  final static int TARGET_MIN_SDK = 15;

  /**
   * There are no fields to set up, so every instance behaves alike and instances can be shared or
   * recreated freely.
   */
  public DataBinderMapper() {
  }

  /**
   * Chooses the binding class by switching on the layout id alone. The view and component are
   * passed unchanged to that class's static bind, and whatever bind returns is handed back. An id
   * that no case names, such as the 0 that getLayoutId gives for an unknown tag, falls out of the
   * switch and yields null, so callers must check the result before use.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case label is a field of the app's R.layout class, and Java accepts them only because
    // they are compile-time constant ints. The switch would not compile if two of them shared a
    // value, so the layout ids must stay distinct constants.
    switch(layoutId) {
        // Every case returns at once, so no case falls through into the next. Adding a layout
        // means adding one case here and a matching tag case in getLayoutId; otherwise views
        // carrying that tag resolve to 0 and then to null.
        case cn.synenor.rrwallet.R.layout.activity_base:
            return cn.synenor.rrwallet.databinding.ActivityBaseBinding.bind(view, bindingComponent);
        // activity_dashboard and fragment_dashboard further down are separate layouts with
        // separate ids, so each resolves to its own binding class and the two cannot be swapped.
        case cn.synenor.rrwallet.R.layout.activity_dashboard:
            return cn.synenor.rrwallet.databinding.ActivityDashboardBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.activity_user:
            return cn.synenor.rrwallet.databinding.ActivityUserBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_add_coupons:
            return cn.synenor.rrwallet.databinding.FragmentAddCouponsBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_add_friend:
            return cn.synenor.rrwallet.databinding.FragmentAddFriendBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_adeditor:
            return cn.synenor.rrwallet.databinding.FragmentAdeditorBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_announcement:
            return cn.synenor.rrwallet.databinding.FragmentAnnouncementBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_auth_phone:
            return cn.synenor.rrwallet.databinding.FragmentAuthPhoneBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_base:
            return cn.synenor.rrwallet.databinding.FragmentBaseBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_blacklist:
            return cn.synenor.rrwallet.databinding.FragmentBlacklistBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_buy_coin:
            return cn.synenor.rrwallet.databinding.FragmentBuyCoinBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_buy_record:
            return cn.synenor.rrwallet.databinding.FragmentBuyRecordBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_chat:
            return cn.synenor.rrwallet.databinding.FragmentChatBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_convert_record:
            return cn.synenor.rrwallet.databinding.FragmentConvertRecordBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_dashboard:
            return cn.synenor.rrwallet.databinding.FragmentDashboardBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_discovery:
            return cn.synenor.rrwallet.databinding.FragmentDiscoveryBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_donation:
            return cn.synenor.rrwallet.databinding.FragmentDonationBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_edit_profile:
            return cn.synenor.rrwallet.databinding.FragmentEditProfileBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_feedback:
            return cn.synenor.rrwallet.databinding.FragmentFeedbackBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_friend:
            return cn.synenor.rrwallet.databinding.FragmentFriendBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_friend_selector:
            return cn.synenor.rrwallet.databinding.FragmentFriendSelectorBinding.bind(view, bindingComponent);
        // The binding class name is the layout file name in upper camel case plus "Binding":
        // fragment_list becomes FragmentListBinding.
        case cn.synenor.rrwallet.R.layout.fragment_list:
            return cn.synenor.rrwallet.databinding.FragmentListBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_locate:
            return cn.synenor.rrwallet.databinding.FragmentLocateBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_location:
            return cn.synenor.rrwallet.databinding.FragmentLocationBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_login:
            return cn.synenor.rrwallet.databinding.FragmentLoginBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_map:
            return cn.synenor.rrwallet.databinding.FragmentMapBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_merchant_introductory:
            return cn.synenor.rrwallet.databinding.FragmentMerchantIntroductoryBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_merchant_manager:
            return cn.synenor.rrwallet.databinding.FragmentMerchantManagerBinding.bind(view, bindingComponent);
        // Only underscores start a new capital, so fragment_merchantapply maps to
        // FragmentMerchantapplyBinding. The class name keeps the file name's own word breaks and
        // nothing more.
        case cn.synenor.rrwallet.R.layout.fragment_merchantapply:
            return cn.synenor.rrwallet.databinding.FragmentMerchantapplyBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_modifyusername:
            return cn.synenor.rrwallet.databinding.FragmentModifyusernameBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_mycoupon:
            return cn.synenor.rrwallet.databinding.FragmentMycouponBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_nav:
            return cn.synenor.rrwallet.databinding.FragmentNavBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_new_friend:
            return cn.synenor.rrwallet.databinding.FragmentNewFriendBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_pay:
            return cn.synenor.rrwallet.databinding.FragmentPayBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_personalinfo:
            return cn.synenor.rrwallet.databinding.FragmentPersonalinfoBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_profile_set:
            return cn.synenor.rrwallet.databinding.FragmentProfileSetBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_pushredpacket:
            return cn.synenor.rrwallet.databinding.FragmentPushredpacketBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_receive_address:
            return cn.synenor.rrwallet.databinding.FragmentReceiveAddressBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_receive_coupon_info:
            return cn.synenor.rrwallet.databinding.FragmentReceiveCouponInfoBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_redpacket_info:
            return cn.synenor.rrwallet.databinding.FragmentRedpacketInfoBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_search:
            return cn.synenor.rrwallet.databinding.FragmentSearchBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_search_result:
            return cn.synenor.rrwallet.databinding.FragmentSearchResultBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_security:
            return cn.synenor.rrwallet.databinding.FragmentSecurityBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_setting:
            return cn.synenor.rrwallet.databinding.FragmentSettingBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_sex_choose:
            return cn.synenor.rrwallet.databinding.FragmentSexChooseBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_socialaccount:
            return cn.synenor.rrwallet.databinding.FragmentSocialaccountBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_ticket:
            return cn.synenor.rrwallet.databinding.FragmentTicketBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_ticketinfo:
            return cn.synenor.rrwallet.databinding.FragmentTicketinfoBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_transfer:
            return cn.synenor.rrwallet.databinding.FragmentTransferBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_transfer_record:
            return cn.synenor.rrwallet.databinding.FragmentTransferRecordBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_usercenter:
            return cn.synenor.rrwallet.databinding.FragmentUsercenterBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.fragment_userprofile:
            return cn.synenor.rrwallet.databinding.FragmentUserprofileBinding.bind(view, bindingComponent);
        // Row layouts for lists go through the same switch as screens, so a list row is bound by
        // passing its own root view and its own layout id, exactly as for a fragment.
        case cn.synenor.rrwallet.R.layout.list_adinfo_item:
            return cn.synenor.rrwallet.databinding.ListAdinfoItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_announcement_item:
            return cn.synenor.rrwallet.databinding.ListAnnouncementItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_blacklist_item:
            return cn.synenor.rrwallet.databinding.ListBlacklistItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_chat_item:
            return cn.synenor.rrwallet.databinding.ListChatItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_choosead_item:
            return cn.synenor.rrwallet.databinding.ListChooseadItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_coinrecord_item:
            return cn.synenor.rrwallet.databinding.ListCoinrecordItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_convert_record_item:
            return cn.synenor.rrwallet.databinding.ListConvertRecordItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_coupon_category_item:
            return cn.synenor.rrwallet.databinding.ListCouponCategoryItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_coupon_item:
            return cn.synenor.rrwallet.databinding.ListCouponItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_hot_friend_item:
            return cn.synenor.rrwallet.databinding.ListHotFriendItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_poi_item:
            return cn.synenor.rrwallet.databinding.ListPoiItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_receive_coupon_info:
            return cn.synenor.rrwallet.databinding.ListReceiveCouponInfoBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_redpacker_item:
            return cn.synenor.rrwallet.databinding.ListRedpackerItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_redpacket_receive_item:
            return cn.synenor.rrwallet.databinding.ListRedpacketReceiveItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_redpacketmanager_item:
            return cn.synenor.rrwallet.databinding.ListRedpacketmanagerItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_search_item:
            return cn.synenor.rrwallet.databinding.ListSearchItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_searchnet_item:
            return cn.synenor.rrwallet.databinding.ListSearchnetItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_systemmessage_item:
            return cn.synenor.rrwallet.databinding.ListSystemmessageItemBinding.bind(view, bindingComponent);
        case cn.synenor.rrwallet.R.layout.list_transfer_record_item:
            return cn.synenor.rrwallet.databinding.ListTransferRecordItemBinding.bind(view, bindingComponent);
        // The last case; any other id, including a layout that has no case here, leaves the switch
        // without a match.
        case cn.synenor.rrwallet.R.layout.view_infowindow:
            return cn.synenor.rrwallet.databinding.ViewInfowindowBinding.bind(view, bindingComponent);
    }
    // Reached only when no case matched. Null is the sole signal of an unknown layout, since
    // nothing is thrown.
    return null;
  }

  /**
   * This overload takes several root views for one layout and returns null for every input. None
   * of the layouts above gets a binding through this path; they are bound only through the
   * single-view overload.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  // Resolves a layout tag to its layout id, switching on the tag's hash first.
  int getLayoutId(String tag) {
    // A null tag would throw NullPointerException at the hashCode call below, so it maps straight
    // to the not-found value 0 instead.
    if (tag == null) {
      return 0;
    }
    // String.hashCode depends only on the characters of the string, so the same tag gives the same
    // value on every run and device. That is what lets fixed constants serve as case labels.
    final int code = tag.hashCode();
    // Switching on the int hash jumps to a single candidate instead of testing the tag against all
    // 72 strings. The equals check inside each case then confirms the match, because different
    // strings can share a hash.
    switch(code) {
      // Each constant must equal the hash of the string tested in its own case, and no two
      // constants may be equal or the switch will not compile. A wrong constant would make its
      // layout unreachable, since its tag would land in another case or in none.
      case -600009433: {
        // The "_0" suffix is part of the expected text, so only that exact form resolves.
        // "layout/fragment_ticket" or "layout/fragment_ticket_1" falls through to 0.
        if(tag.equals("layout/fragment_ticket_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_ticket;
        }
        // A tag whose hash lands on this case but whose text differs breaks out here without
        // trying other cases, so it ends at the final return 0.
        break;
      }
      case 1000941295: {
        if(tag.equals("layout/fragment_redpacket_info_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_redpacket_info;
        }
        break;
      }
      case 1188511173: {
        if(tag.equals("layout/fragment_buy_record_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_buy_record;
        }
        break;
      }
      case -278281910: {
        if(tag.equals("layout/list_convert_record_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_convert_record_item;
        }
        break;
      }
      case -1007833596: {
        if(tag.equals("layout/view_infowindow_0")) {
          return cn.synenor.rrwallet.R.layout.view_infowindow;
        }
        break;
      }
      case 1193160440: {
        if(tag.equals("layout/fragment_new_friend_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_new_friend;
        }
        break;
      }
      case -986431952: {
        if(tag.equals("layout/fragment_login_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_login;
        }
        break;
      }
      case -2061845019: {
        if(tag.equals("layout/list_coinrecord_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_coinrecord_item;
        }
        break;
      }
      case -1754729477: {
        if(tag.equals("layout/fragment_usercenter_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_usercenter;
        }
        break;
      }
      case -770775070: {
        if(tag.equals("layout/list_redpacket_receive_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_redpacket_receive_item;
        }
        break;
      }
      case 1188090271: {
        if(tag.equals("layout/list_search_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_search_item;
        }
        break;
      }
      case -1849376410: {
        if(tag.equals("layout/fragment_merchant_introductory_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_merchant_introductory;
        }
        break;
      }
      case -574872152: {
        if(tag.equals("layout/list_coupon_category_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_coupon_category_item;
        }
        break;
      }
      case -1265947405: {
        if(tag.equals("layout/fragment_chat_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_chat;
        }
        break;
      }
      case 1087805573: {
        if(tag.equals("layout/fragment_userprofile_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_userprofile;
        }
        break;
      }
      // "layout/activity_dashboard_0" and "layout/fragment_dashboard_0" differ in text and reach
      // different cases, giving the two dashboard layout ids that getDataBinder keeps apart.
      case -1854838310: {
        if(tag.equals("layout/activity_dashboard_0")) {
          return cn.synenor.rrwallet.R.layout.activity_dashboard;
        }
        break;
      }
      case -1648731965: {
        if(tag.equals("layout/fragment_search_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_search;
        }
        break;
      }
      case -1599229477: {
        if(tag.equals("layout/fragment_security_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_security;
        }
        break;
      }
      case -504140346: {
        if(tag.equals("layout/fragment_pushredpacket_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_pushredpacket;
        }
        break;
      }
      case -1876429449: {
        if(tag.equals("layout/list_hot_friend_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_hot_friend_item;
        }
        break;
      }
      case -1464214699: {
        if(tag.equals("layout/fragment_ticketinfo_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_ticketinfo;
        }
        break;
      }
      case 1455139995: {
        if(tag.equals("layout/fragment_search_result_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_search_result;
        }
        break;
      }
      case 109121677: {
        if(tag.equals("layout/activity_base_0")) {
          return cn.synenor.rrwallet.R.layout.activity_base;
        }
        break;
      }
      case -1631416048: {
        if(tag.equals("layout/fragment_location_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_location;
        }
        break;
      }
      case 1221783154: {
        if(tag.equals("layout/fragment_auth_phone_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_auth_phone;
        }
        break;
      }
      case 2047384866: {
        if(tag.equals("layout/fragment_announcement_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_announcement;
        }
        break;
      }
      case 1386577440: {
        if(tag.equals("layout/list_announcement_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_announcement_item;
        }
        break;
      }
      case -818511023: {
        if(tag.equals("layout/fragment_merchant_manager_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_merchant_manager;
        }
        break;
      }
      case 348370317: {
        if(tag.equals("layout/list_choosead_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_choosead_item;
        }
        break;
      }
      case 690480615: {
        if(tag.equals("layout/fragment_friend_selector_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_friend_selector;
        }
        break;
      }
      case -636338195: {
        if(tag.equals("layout/fragment_locate_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_locate;
        }
        break;
      }
      case -471986218: {
        if(tag.equals("layout/list_adinfo_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_adinfo_item;
        }
        break;
      }
      case 1418142291: {
        if(tag.equals("layout/fragment_profile_set_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_profile_set;
        }
        break;
      }
      case 75999286: {
        if(tag.equals("layout/fragment_add_coupons_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_add_coupons;
        }
        break;
      }
      case -446509334: {
        if(tag.equals("layout/fragment_nav_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_nav;
        }
        break;
      }
      case 174604759: {
        if(tag.equals("layout/fragment_setting_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_setting;
        }
        break;
      }
      case 1538408420: {
        if(tag.equals("layout/fragment_blacklist_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_blacklist;
        }
        break;
      }
      case 1931736493: {
        if(tag.equals("layout/fragment_donation_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_donation;
        }
        break;
      }
      case 485801451: {
        if(tag.equals("layout/fragment_adeditor_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_adeditor;
        }
        break;
      }
      case -1300519380: {
        if(tag.equals("layout/fragment_base_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_base;
        }
        break;
      }
      case 1212266155: {
        if(tag.equals("layout/fragment_modifyusername_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_modifyusername;
        }
        break;
      }
      case -1472336631: {
        if(tag.equals("layout/fragment_personalinfo_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_personalinfo;
        }
        break;
      }
      case -1006825287: {
        if(tag.equals("layout/fragment_list_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_list;
        }
        break;
      }
      case -102775881: {
        if(tag.equals("layout/fragment_discovery_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_discovery;
        }
        break;
      }
      case -2145496019: {
        if(tag.equals("layout/fragment_merchantapply_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_merchantapply;
        }
        break;
      }
      case 1147605741: {
        if(tag.equals("layout/fragment_mycoupon_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_mycoupon;
        }
        break;
      }
      case -195324731: {
        if(tag.equals("layout/fragment_buy_coin_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_buy_coin;
        }
        break;
      }
      case -555691078: {
        if(tag.equals("layout/list_transfer_record_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_transfer_record_item;
        }
        break;
      }
      case -355524756: {
        if(tag.equals("layout/fragment_transfer_record_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_transfer_record;
        }
        break;
      }
      case -444659409: {
        if(tag.equals("layout/fragment_pay_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_pay;
        }
        break;
      }
      case -1206964977: {
        if(tag.equals("layout/fragment_edit_profile_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_edit_profile;
        }
        break;
      }
      case 604654635: {
        if(tag.equals("layout/fragment_sex_choose_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_sex_choose;
        }
        break;
      }
      case 181418946: {
        if(tag.equals("layout/list_blacklist_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_blacklist_item;
        }
        break;
      }
      case 334534713: {
        if(tag.equals("layout/fragment_friend_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_friend;
        }
        break;
      }
      // equals compares character by character, so the tag must spell the layout file name exactly
      // as it stands; this case matches only "layout/list_redpacker_item_0".
      case -448357560: {
        if(tag.equals("layout/list_redpacker_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_redpacker_item;
        }
        break;
      }
      case -605654074: {
        if(tag.equals("layout/fragment_transfer_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_transfer;
        }
        break;
      }
      case 1218129811: {
        if(tag.equals("layout/list_redpacketmanager_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_redpacketmanager_item;
        }
        break;
      }
      case 172061991: {
        if(tag.equals("layout/fragment_socialaccount_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_socialaccount;
        }
        break;
      }
      case 750825751: {
        if(tag.equals("layout/fragment_add_friend_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_add_friend;
        }
        break;
      }
      case 1772431584: {
        if(tag.equals("layout/fragment_feedback_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_feedback;
        }
        break;
      }
      case -1687974009: {
        if(tag.equals("layout/list_systemmessage_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_systemmessage_item;
        }
        break;
      }
      case 1225530424: {
        if(tag.equals("layout/fragment_convert_record_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_convert_record;
        }
        break;
      }
      case -447438621: {
        if(tag.equals("layout/fragment_map_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_map;
        }
        break;
      }
      case -1958417675: {
        if(tag.equals("layout/list_poi_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_poi_item;
        }
        break;
      }
      case -18534881: {
        if(tag.equals("layout/fragment_receive_address_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_receive_address;
        }
        break;
      }
      case 1888235922: {
        if(tag.equals("layout/fragment_receive_coupon_info_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_receive_coupon_info;
        }
        break;
      }
      case -1558282341: {
        if(tag.equals("layout/fragment_dashboard_0")) {
          return cn.synenor.rrwallet.R.layout.fragment_dashboard;
        }
        break;
      }
      case 669294343: {
        if(tag.equals("layout/activity_user_0")) {
          return cn.synenor.rrwallet.R.layout.activity_user;
        }
        break;
      }
      case 1612371695: {
        if(tag.equals("layout/list_chat_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_chat_item;
        }
        break;
      }
      case -1564565782: {
        if(tag.equals("layout/list_searchnet_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_searchnet_item;
        }
        break;
      }
      case 1382726624: {
        if(tag.equals("layout/list_receive_coupon_info_0")) {
          return cn.synenor.rrwallet.R.layout.list_receive_coupon_info;
        }
        break;
      }
      // The final case; any non-null tag not matched by this or an earlier case, whatever its
      // prefix, reaches the return 0 below.
      case -950520479: {
        if(tag.equals("layout/list_coupon_item_0")) {
          return cn.synenor.rrwallet.R.layout.list_coupon_item;
        }
        break;
      }
    }
    // 0 is the not-found result for a non-null tag that matches no case. Android never assigns 0
    // as a resource id, so it cannot be mistaken for a real layout, and passing it on to
    // getDataBinder yields null.
    return 0;
  }

  /**
   * Treats the id as an index into sKeys: 0 gives "_all", 29 gives "id", and 72, the last index,
   * gives "warespic".
   */
  String convertBrIdToString(int id) {
    // Ids below 0, or at or past the table length such as -1 or 73, return null instead of
    // throwing ArrayIndexOutOfBoundsException, so callers must treat null as an unknown id.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // The lookup is positional, so inserting or removing an entry in sKeys shifts the name
    // returned for every later id; ids and table order have to change together.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * A nested holder, so the string table is built when InnerBrLookup is first touched rather than
   * when DataBinderMapper loads. The JVM runs that class initialisation once, even when several
   * threads arrive together.
   */
  private static class InnerBrLookup {
    /**
     * The 73 names sit in ascending String order, with uppercase letters sorting before lowercase:
     * "endTime" comes before "endtime" and "unUseCount" before "unitPrice". "_all" at index 0
     * comes first because '_' sorts below every lowercase letter.
     */
    static String[] sKeys = new String[]{
      "_all",
      "accountNum",
      "accountPwd",
      "ad",
      "adPhoto",
      "address",
      "addtime",
      "adpic",
      "adurl",
      "againPassword",
      "assets",
      "category",
      "choosed",
      "coinrecord",
      "comments",
      "cont",
      "content",
      "count",
      "coupon",
      "couponAddress",
      "couponPhoto",
      "couponTypeName",
      "couponinfo",
      "data",
      "endTime",
      "endtime",
      "endtimeStr",
      "event",
      "getNum",
      "id",
      "idcard_f",
      "idcard_z",
      "info",
      "lastDate",
      "link",
      "manual",
      "money",
      "name",
      "num",
      "numOfCoin",
      "oldPassword",
      "one",
      "own",
      "password",
      "payee",
      "payeeId",
      "peoples",
      "phone",
      "photo",
      "poi",
      "price",
      "priceData",
      "queryStr",
      "redpacketrecord",
      "remain",
      "result",
      "rrcCount",
      "shopcard",
      "snum",
      "source",
      "status",
      "title",
      "today",
      "transactionmount",
      "unUseCount",
      "unitPrice",
      "usedCount",
      "userName",
      "userinfo",
      "verifyCode",
      "view",
      "viewmodel",
      "warespic"
    };
  }
}
