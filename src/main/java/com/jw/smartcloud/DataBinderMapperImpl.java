/*
 * Connects Android layout resource ids to their binding classes for the androidx data binding
 * library, and converts binding variable ids and root-view tags in both directions. Three static
 * tables are built once, when the class is initialised. INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into a local number from 1 to 56. InnerLayoutIdLookup turns a tag string into an
 * R.layout id, and InnerBrLookup turns a variable id into its name. getDataBinder converts the
 * layout id to its local number, checks that the root view's tag is the exact expected string, and
 * only then builds the binding. collectDependencies names two mappers from other packages to be
 * used alongside this one.
 */
package com.jw.smartcloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.databinding.ActivityAboutSystemBindingImpl;
import com.jw.smartcloud.databinding.ActivityAddAppBindingImpl;
import com.jw.smartcloud.databinding.ActivityAppCenterBindingImpl;
import com.jw.smartcloud.databinding.ActivityBaseBindingImpl;
import com.jw.smartcloud.databinding.ActivityChangePasswordBindingImpl;
import com.jw.smartcloud.databinding.ActivityChatBindingImpl;
import com.jw.smartcloud.databinding.ActivityChatSettingBindingImpl;
import com.jw.smartcloud.databinding.ActivityChoiceBoxMoreSearchBindingImpl;
import com.jw.smartcloud.databinding.ActivityChoiceBoxMoreStaticListBindingImpl;
import com.jw.smartcloud.databinding.ActivityChoiceBoxSearchBindingImpl;
import com.jw.smartcloud.databinding.ActivityConversationListBindingImpl;
import com.jw.smartcloud.databinding.ActivityCrossOrganizationSearchBindingImpl;
import com.jw.smartcloud.databinding.ActivityCrossOrganizationSearchResultBindingImpl;
import com.jw.smartcloud.databinding.ActivityForwardProcessBindingImpl;
import com.jw.smartcloud.databinding.ActivityHandleNodeBindingImpl;
import com.jw.smartcloud.databinding.ActivityHastenProcessBindingImpl;
import com.jw.smartcloud.databinding.ActivityHastenProcessSelectPersonBindingImpl;
import com.jw.smartcloud.databinding.ActivityInitiateProcessBindingImpl;
import com.jw.smartcloud.databinding.ActivityLoginBindingImpl;
import com.jw.smartcloud.databinding.ActivityMainBindingImpl;
import com.jw.smartcloud.databinding.ActivityManageAddedAppBindingImpl;
import com.jw.smartcloud.databinding.ActivityMapTrackRecordBindingImpl;
import com.jw.smartcloud.databinding.ActivityMemberDetailBindingImpl;
import com.jw.smartcloud.databinding.ActivityMyFileBindingImpl;
import com.jw.smartcloud.databinding.ActivityMyFileSearchBindingImpl;
import com.jw.smartcloud.databinding.ActivityNewsDetailBindingImpl;
import com.jw.smartcloud.databinding.ActivityNewsNoticeBindingImpl;
import com.jw.smartcloud.databinding.ActivityNodeHandleDetailBindingImpl;
import com.jw.smartcloud.databinding.ActivityNoticeDetailBindingImpl;
import com.jw.smartcloud.databinding.ActivityOperationDetailBindingImpl;
import com.jw.smartcloud.databinding.ActivityOperationListBindingImpl;
import com.jw.smartcloud.databinding.ActivityOrderAddedAppBindingImpl;
import com.jw.smartcloud.databinding.ActivityOrganizationalPersonnelBindingImpl;
import com.jw.smartcloud.databinding.ActivityOrganizationalSearchBindingImpl;
import com.jw.smartcloud.databinding.ActivityOrganizationalStructureListBindingImpl;
import com.jw.smartcloud.databinding.ActivityPersonalDetailsBindingImpl;
import com.jw.smartcloud.databinding.ActivityProcessDetailBindingImpl;
import com.jw.smartcloud.databinding.ActivityRejectProcessBindingImpl;
import com.jw.smartcloud.databinding.ActivityReportProblemBindingImpl;
import com.jw.smartcloud.databinding.ActivitySearchAppBindingImpl;
import com.jw.smartcloud.databinding.ActivitySelectMemberList2BindingImpl;
import com.jw.smartcloud.databinding.ActivitySelectMemberListBindingImpl;
import com.jw.smartcloud.databinding.ActivitySelectMemberSearchBindingImpl;
import com.jw.smartcloud.databinding.ActivitySetSystemPermissionBindingImpl;
import com.jw.smartcloud.databinding.ActivitySystemMsgsBindingImpl;
import com.jw.smartcloud.databinding.ActivityTodoListBindingImpl;
import com.jw.smartcloud.databinding.ActivityWatchTrackBindingImpl;
import com.jw.smartcloud.databinding.ActivityWebViewBindingImpl;
import com.jw.smartcloud.databinding.ActivityWebViewLandscapeBindingImpl;
import com.jw.smartcloud.databinding.FragmentCloudSpaceBindingImpl;
import com.jw.smartcloud.databinding.FragmentContactBindingImpl;
import com.jw.smartcloud.databinding.FragmentHomeBindingImpl;
import com.jw.smartcloud.databinding.FragmentMineBindingImpl;
import com.jw.smartcloud.databinding.FragmentWorkbenchBindingImpl;
import com.jw.smartcloud.databinding.LayoutToolbarBindingImpl;
import com.jw.smartcloud.databinding.LayoutToolbarWhiteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own. Every lookup reads the static tables, and the shown
 * methods only read them, so separate instances answer every call the same way. Each listed layout
 * is bound through the single-view form of getDataBinder; the array form never constructs a
 * binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 56 in the alphabetical order of the layout names. 0 stays
   * unused, which matters because SparseIntArray.get returns 0 for an absent key and getDataBinder
   * treats 0 as a layout this class does not handle. A new layout needs four things: a unique
   * positive number here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTSYSTEM = 1;

  private static final int LAYOUT_ACTIVITYADDAPP = 2;

  private static final int LAYOUT_ACTIVITYAPPCENTER = 3;

  private static final int LAYOUT_ACTIVITYBASE = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYCHAT = 6;

  private static final int LAYOUT_ACTIVITYCHATSETTING = 7;

  private static final int LAYOUT_ACTIVITYCHOICEBOXMORESEARCH = 8;

  private static final int LAYOUT_ACTIVITYCHOICEBOXMORESTATICLIST = 9;

  private static final int LAYOUT_ACTIVITYCHOICEBOXSEARCH = 10;

  private static final int LAYOUT_ACTIVITYCONVERSATIONLIST = 11;

  private static final int LAYOUT_ACTIVITYCROSSORGANIZATIONSEARCH = 12;

  private static final int LAYOUT_ACTIVITYCROSSORGANIZATIONSEARCHRESULT = 13;

  private static final int LAYOUT_ACTIVITYFORWARDPROCESS = 14;

  private static final int LAYOUT_ACTIVITYHANDLENODE = 15;

  private static final int LAYOUT_ACTIVITYHASTENPROCESS = 16;

  private static final int LAYOUT_ACTIVITYHASTENPROCESSSELECTPERSON = 17;

  private static final int LAYOUT_ACTIVITYINITIATEPROCESS = 18;

  /**
   * Worked through getDataBinder: R.layout.activity_login looks up to 19 and the switch picks the
   * login case. A root tag of layout/activity_login_0 then produces an ActivityLoginBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  /**
   * The numbers carry no meaning beyond identity and sort order. Renumbering is harmless as long
   * as this constant, its put in the static block and its case label change together.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYMANAGEADDEDAPP = 21;

  private static final int LAYOUT_ACTIVITYMAPTRACKRECORD = 22;

  private static final int LAYOUT_ACTIVITYMEMBERDETAIL = 23;

  private static final int LAYOUT_ACTIVITYMYFILE = 24;

  private static final int LAYOUT_ACTIVITYMYFILESEARCH = 25;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 26;

  private static final int LAYOUT_ACTIVITYNEWSNOTICE = 27;

  private static final int LAYOUT_ACTIVITYNODEHANDLEDETAIL = 28;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 29;

  private static final int LAYOUT_ACTIVITYOPERATIONDETAIL = 30;

  private static final int LAYOUT_ACTIVITYOPERATIONLIST = 31;

  private static final int LAYOUT_ACTIVITYORDERADDEDAPP = 32;

  private static final int LAYOUT_ACTIVITYORGANIZATIONALPERSONNEL = 33;

  private static final int LAYOUT_ACTIVITYORGANIZATIONALSEARCH = 34;

  private static final int LAYOUT_ACTIVITYORGANIZATIONALSTRUCTURELIST = 35;

  private static final int LAYOUT_ACTIVITYPERSONALDETAILS = 36;

  private static final int LAYOUT_ACTIVITYPROCESSDETAIL = 37;

  private static final int LAYOUT_ACTIVITYREJECTPROCESS = 38;

  private static final int LAYOUT_ACTIVITYREPORTPROBLEM = 39;

  private static final int LAYOUT_ACTIVITYSEARCHAPP = 40;

  /**
   * activity_select_member_list sorts before activity_select_member_list2 because the shorter name
   * is a prefix of the longer one. So list gets 41 and list2 gets 42, and each has its own binding
   * class and tag.
   */
  private static final int LAYOUT_ACTIVITYSELECTMEMBERLIST = 41;

  private static final int LAYOUT_ACTIVITYSELECTMEMBERLIST2 = 42;

  private static final int LAYOUT_ACTIVITYSELECTMEMBERSEARCH = 43;

  private static final int LAYOUT_ACTIVITYSETSYSTEMPERMISSION = 44;

  private static final int LAYOUT_ACTIVITYSYSTEMMSGS = 45;

  private static final int LAYOUT_ACTIVITYTODOLIST = 46;

  private static final int LAYOUT_ACTIVITYWATCHTRACK = 47;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 48;

  private static final int LAYOUT_ACTIVITYWEBVIEWLANDSCAPE = 49;

  /**
   * Fragment layouts continue the same numbering after the activity layouts, from 50 to 54. The
   * mapper treats fragment and activity bindings identically, keyed only by layout id and root
   * tag.
   */
  private static final int LAYOUT_FRAGMENTCLOUDSPACE = 50;

  private static final int LAYOUT_FRAGMENTCONTACT = 51;

  private static final int LAYOUT_FRAGMENTHOME = 52;

  private static final int LAYOUT_FRAGMENTMINE = 53;

  private static final int LAYOUT_FRAGMENTWORKBENCH = 54;

  /**
   * The two toolbar layouts take the last two numbers. Like every other layout, each must be the
   * root of its own inflated view for the tag check in getDataBinder to find its tag.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 55;

  /**
   * 56 is both the highest local number and the number of layouts. It is the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_LAYOUTTOOLBARWHITE = 56;

  /**
   * Keys are the app's R.layout resource ids and values are the local numbers above. A capacity of
   * 56 fits the 56 puts below, so the array does not have to grow while the static block runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // The static block runs once when the class is initialised, before any method of the class can
    // be called, so lookups always see the full table. Each R.layout id is put only once; putting
    // the same key again would keep only the later local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_about_system, LAYOUT_ACTIVITYABOUTSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_add_app, LAYOUT_ACTIVITYADDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_app_center, LAYOUT_ACTIVITYAPPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_chat_setting, LAYOUT_ACTIVITYCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_choice_box_more_search, LAYOUT_ACTIVITYCHOICEBOXMORESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_choice_box_more_static_list, LAYOUT_ACTIVITYCHOICEBOXMORESTATICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_choice_box_search, LAYOUT_ACTIVITYCHOICEBOXSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_conversation_list, LAYOUT_ACTIVITYCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_cross_organization_search, LAYOUT_ACTIVITYCROSSORGANIZATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_cross_organization_search_result, LAYOUT_ACTIVITYCROSSORGANIZATIONSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_forward_process, LAYOUT_ACTIVITYFORWARDPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_handle_node, LAYOUT_ACTIVITYHANDLENODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_hasten_process, LAYOUT_ACTIVITYHASTENPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_hasten_process_select_person, LAYOUT_ACTIVITYHASTENPROCESSSELECTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_initiate_process, LAYOUT_ACTIVITYINITIATEPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_main maps to 20. A layout id that has no put here gets 0 from the lookup, even if a
    // case for it existed below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_manage_added_app, LAYOUT_ACTIVITYMANAGEADDEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_map_track_record, LAYOUT_ACTIVITYMAPTRACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_member_detail, LAYOUT_ACTIVITYMEMBERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_my_file, LAYOUT_ACTIVITYMYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_my_file_search, LAYOUT_ACTIVITYMYFILESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_news_notice, LAYOUT_ACTIVITYNEWSNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_node_handle_detail, LAYOUT_ACTIVITYNODEHANDLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_operation_detail, LAYOUT_ACTIVITYOPERATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_operation_list, LAYOUT_ACTIVITYOPERATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_order_added_app, LAYOUT_ACTIVITYORDERADDEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_organizational_personnel, LAYOUT_ACTIVITYORGANIZATIONALPERSONNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_organizational_search, LAYOUT_ACTIVITYORGANIZATIONALSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_organizational_structure_list, LAYOUT_ACTIVITYORGANIZATIONALSTRUCTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_personal_details, LAYOUT_ACTIVITYPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_process_detail, LAYOUT_ACTIVITYPROCESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_reject_process, LAYOUT_ACTIVITYREJECTPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_report_problem, LAYOUT_ACTIVITYREPORTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_search_app, LAYOUT_ACTIVITYSEARCHAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_select_member_list, LAYOUT_ACTIVITYSELECTMEMBERLIST);
    // list2 maps to 42, not 41. Swapping the values on these two lines would send each layout to
    // the other's case, and the tag comparison there would then throw an IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_select_member_list2, LAYOUT_ACTIVITYSELECTMEMBERLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_select_member_search, LAYOUT_ACTIVITYSELECTMEMBERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_set_system_permission, LAYOUT_ACTIVITYSETSYSTEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_system_msgs, LAYOUT_ACTIVITYSYSTEMMSGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_todo_list, LAYOUT_ACTIVITYTODOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_watch_track, LAYOUT_ACTIVITYWATCHTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.activity_web_view_landscape, LAYOUT_ACTIVITYWEBVIEWLANDSCAPE);
    // The fragment layouts start here. Their ids are resource ids of the same R.layout class, so
    // they share one key space with the activity layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.fragment_cloud_space, LAYOUT_FRAGMENTCLOUDSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.fragment_workbench, LAYOUT_FRAGMENTWORKBENCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    // This is the last of the 56 puts. A layout left out of this block makes getDataBinder return
    // null for its views, because its local number would come back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jw.smartcloud.R.layout.layout_toolbar_white, LAYOUT_LAYOUTTOOLBARWHITE);
  }

  /**
   * Names the mappers for bindings outside this package, which the data binding library consults
   * together with this one. Every call builds a fresh list with new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 is exactly the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from the library's base adapters package. It is written fully qualified because
    // its simple name, DataBinderMapperImpl, is the same as this class's name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the com.chad.library package. For the same name clash it is written with its
    // full package rather than imported.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id back into its name. For example, 21 gives loginViewModel and 0
   * gives _all. An id outside 0 to 52 is absent from the SparseArray and yields null rather than
   * an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Creates the binding for one inflated root view in four steps. It maps layoutId to a local
   * number, requires a tag on the view, and lets the case for that number compare the tag with its
   * expected string. Only then does it construct the binding from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so a layout that is not listed here gives
    // 0. For example, R.layout.fragment_home gives 52 and selects the fragment_home case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. For 0 the method skips the tag check entirely
    // and reaches the final return null, so it never demands a tag on a view whose layout it does
    // not handle.
    if(localizedLayoutId > 0) {
      // The tag is read from the view that was passed in. It is held in a final local so that the
      // null check and the string comparison act on the same value.
      final Object tag = view.getTag();
      // For a listed layout, an untagged view cannot be matched to a binding, so this is an error
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends in a return or a throw, so no case falls through into the next one. A
      // positive number without a case would drop out of the switch to the final return null.
      switch(localizedLayoutId) {
        // All 56 cases follow this pattern. equals is called on the literal, so any tag object can
        // be compared. A tag that is not exactly this string throws, including a String that
        // differs only in case or suffix.
        case  LAYOUT_ACTIVITYABOUTSYSTEM: {
          // The expected tag is layout/ followed by the layout name and _0, the same string stored
          // for this layout in InnerLayoutIdLookup.
          if ("layout/activity_about_system_0".equals(tag)) {
            return new ActivityAboutSystemBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through its
          // toString. It therefore shows both what was expected and what the view actually
          // carried.
          throw new IllegalArgumentException("The tag for activity_about_system is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDAPP: {
          if ("layout/activity_add_app_0".equals(tag)) {
            return new ActivityAddAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPCENTER: {
          if ("layout/activity_app_center_0".equals(tag)) {
            return new ActivityAppCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASE: {
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSETTING: {
          if ("layout/activity_chat_setting_0".equals(tag)) {
            return new ActivityChatSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOICEBOXMORESEARCH: {
          if ("layout/activity_choice_box_more_search_0".equals(tag)) {
            return new ActivityChoiceBoxMoreSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choice_box_more_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOICEBOXMORESTATICLIST: {
          if ("layout/activity_choice_box_more_static_list_0".equals(tag)) {
            return new ActivityChoiceBoxMoreStaticListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choice_box_more_static_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOICEBOXSEARCH: {
          if ("layout/activity_choice_box_search_0".equals(tag)) {
            return new ActivityChoiceBoxSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choice_box_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATIONLIST: {
          if ("layout/activity_conversation_list_0".equals(tag)) {
            return new ActivityConversationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROSSORGANIZATIONSEARCH: {
          if ("layout/activity_cross_organization_search_0".equals(tag)) {
            return new ActivityCrossOrganizationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cross_organization_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROSSORGANIZATIONSEARCHRESULT: {
          if ("layout/activity_cross_organization_search_result_0".equals(tag)) {
            return new ActivityCrossOrganizationSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cross_organization_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORWARDPROCESS: {
          if ("layout/activity_forward_process_0".equals(tag)) {
            return new ActivityForwardProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forward_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHANDLENODE: {
          if ("layout/activity_handle_node_0".equals(tag)) {
            return new ActivityHandleNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_handle_node is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHASTENPROCESS: {
          if ("layout/activity_hasten_process_0".equals(tag)) {
            return new ActivityHastenProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hasten_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHASTENPROCESSSELECTPERSON: {
          if ("layout/activity_hasten_process_select_person_0".equals(tag)) {
            return new ActivityHastenProcessSelectPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hasten_process_select_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINITIATEPROCESS: {
          if ("layout/activity_initiate_process_0".equals(tag)) {
            return new ActivityInitiateProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_initiate_process is invalid. Received: " + tag);
        }
        // Login case: for a view tagged layout/activity_login_0 this returns the binding. For a
        // view from any other layout passed with the login id, the comparison fails and the method
        // throws.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Each case creates a new binding object on each call. Nothing is cached here, so calling
        // twice for the same view yields two separate instances.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEADDEDAPP: {
          if ("layout/activity_manage_added_app_0".equals(tag)) {
            return new ActivityManageAddedAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_added_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPTRACKRECORD: {
          if ("layout/activity_map_track_record_0".equals(tag)) {
            return new ActivityMapTrackRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_track_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERDETAIL: {
          if ("layout/activity_member_detail_0".equals(tag)) {
            return new ActivityMemberDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFILE: {
          if ("layout/activity_my_file_0".equals(tag)) {
            return new ActivityMyFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFILESEARCH: {
          if ("layout/activity_my_file_search_0".equals(tag)) {
            return new ActivityMyFileSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_file_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSNOTICE: {
          if ("layout/activity_news_notice_0".equals(tag)) {
            return new ActivityNewsNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNODEHANDLEDETAIL: {
          if ("layout/activity_node_handle_detail_0".equals(tag)) {
            return new ActivityNodeHandleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_node_handle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEDETAIL: {
          if ("layout/activity_notice_detail_0".equals(tag)) {
            return new ActivityNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATIONDETAIL: {
          if ("layout/activity_operation_detail_0".equals(tag)) {
            return new ActivityOperationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATIONLIST: {
          if ("layout/activity_operation_list_0".equals(tag)) {
            return new ActivityOperationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERADDEDAPP: {
          if ("layout/activity_order_added_app_0".equals(tag)) {
            return new ActivityOrderAddedAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_added_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORGANIZATIONALPERSONNEL: {
          if ("layout/activity_organizational_personnel_0".equals(tag)) {
            return new ActivityOrganizationalPersonnelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_organizational_personnel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORGANIZATIONALSEARCH: {
          if ("layout/activity_organizational_search_0".equals(tag)) {
            return new ActivityOrganizationalSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_organizational_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORGANIZATIONALSTRUCTURELIST: {
          if ("layout/activity_organizational_structure_list_0".equals(tag)) {
            return new ActivityOrganizationalStructureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_organizational_structure_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDETAILS: {
          if ("layout/activity_personal_details_0".equals(tag)) {
            return new ActivityPersonalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROCESSDETAIL: {
          if ("layout/activity_process_detail_0".equals(tag)) {
            return new ActivityProcessDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_process_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREJECTPROCESS: {
          if ("layout/activity_reject_process_0".equals(tag)) {
            return new ActivityRejectProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reject_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTPROBLEM: {
          if ("layout/activity_report_problem_0".equals(tag)) {
            return new ActivityReportProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHAPP: {
          if ("layout/activity_search_app_0".equals(tag)) {
            return new ActivitySearchAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTMEMBERLIST: {
          if ("layout/activity_select_member_list_0".equals(tag)) {
            return new ActivitySelectMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_member_list is invalid. Received: " + tag);
        }
        // The list2 case differs from the previous case only by the digit in the tag and the class
        // name. A view from activity_select_member_list passed with the list2 id fails this
        // comparison.
        case  LAYOUT_ACTIVITYSELECTMEMBERLIST2: {
          if ("layout/activity_select_member_list2_0".equals(tag)) {
            return new ActivitySelectMemberList2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_member_list2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTMEMBERSEARCH: {
          if ("layout/activity_select_member_search_0".equals(tag)) {
            return new ActivitySelectMemberSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_member_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETSYSTEMPERMISSION: {
          if ("layout/activity_set_system_permission_0".equals(tag)) {
            return new ActivitySetSystemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_system_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMMSGS: {
          if ("layout/activity_system_msgs_0".equals(tag)) {
            return new ActivitySystemMsgsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_msgs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODOLIST: {
          if ("layout/activity_todo_list_0".equals(tag)) {
            return new ActivityTodoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHTRACK: {
          if ("layout/activity_watch_track_0".equals(tag)) {
            return new ActivityWatchTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // Worked example: a view inflated from activity_web_view but passed with the landscape
        // layout id throws here. Its tag, layout/activity_web_view_0, is not equal to
        // layout/activity_web_view_landscape_0.
        case  LAYOUT_ACTIVITYWEBVIEWLANDSCAPE: {
          if ("layout/activity_web_view_landscape_0".equals(tag)) {
            return new ActivityWebViewLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_landscape is invalid. Received: " + tag);
        }
        // Fragment cases behave exactly like the activity cases above. Only the tag literal and
        // the binding class differ.
        case  LAYOUT_FRAGMENTCLOUDSPACE: {
          if ("layout/fragment_cloud_space_0".equals(tag)) {
            return new FragmentCloudSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_space is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBENCH: {
          if ("layout/fragment_workbench_0".equals(tag)) {
            return new FragmentWorkbenchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workbench is invalid. Received: " + tag);
        }
        // The tag match is exact, so layout/layout_toolbar_0 satisfies this case but never the
        // white variant that follows.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        // This is the last case in the switch; number 56 is the highest local number it handles.
        case  LAYOUT_LAYOUTTOOLBARWHITE: {
          if ("layout/layout_toolbar_white_0".equals(tag)) {
            return new LayoutToolbarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_white is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not listed (local number 0) or when a positive number has no
    // case. A listed layout with a wrong or missing tag has already thrown before this point.
    return null;
  }

  /**
   * The reverse of the tag check: a root-view tag string goes in and its R.layout id comes out.
   * For instance, layout/fragment_mine_0 gives R.layout.fragment_mine.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. 0 is also the result for any tag the map
    // does not hold.
    if (tag == null) {
      return 0;
    }
    // The lookup matches the whole string exactly, so layout/fragment_mine without the _0 suffix
    // is a miss.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing key is turned into
    // 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The variant for several views handed over as one array. Only the tag of views[0] is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view form; 0 means the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other views in the array play no part.
      final Object tag = views[0].getTag();
      // A listed layout whose first view has no tag still throws here, even though no case
      // follows. This matches the rule in the single-view form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No merged layouts: multi-view bindings are never created here.
      switch(localizedLayoutId) {
      }
    }
    // Every call that gets past the checks without throwing ends here, so this overload returns
    // null for all such input.
    return null;
  }

  /**
   * Holds the names for binding variable ids and is read by convertBrIdToString. Ids 0 to 52 are
   * contiguous; after _all at 0 they follow the alphabetical order of their names, and capacity 53
   * holds them all.
   */
  public static class InnerBrLookup {
    /**
     * SparseArray keeps its int keys unboxed, and get on a missing key returns null. That null is
     * what convertBrIdToString passes back for an unknown id.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(53);

    static {
      // Id 0 is taken by _all, so the view-model variables start at 1.
      sKeys.put(0, "_all");
      // Ids come from the sort order of the names, not from the layout numbers. For example,
      // aboutSystemVM is 1 here while activity_about_system is local layout 1 only by coincidence
      // of order.
      sKeys.put(1, "aboutSystemVM");
      sKeys.put(2, "appCenterVM");
      sKeys.put(3, "baseViewModel");
      sKeys.put(4, "changePasswordVM");
      // chartVM sorts before chatSettingVM because r comes before t at the fourth letter, which
      // fixes their ids at 5 and 6.
      sKeys.put(5, "chartVM");
      sKeys.put(6, "chatSettingVM");
      sKeys.put(7, "choiceBoxMoreSearchVM");
      sKeys.put(8, "choiceBoxMoreStaticListVM");
      sKeys.put(9, "choiceBoxSearchVM");
      sKeys.put(10, "cloudSpaceVM");
      sKeys.put(11, "contactViewModel");
      sKeys.put(12, "conversationListVM");
      sKeys.put(13, "crossOrganizationSearchResultVM");
      sKeys.put(14, "crossOrganizationSearchVM");
      sKeys.put(15, "forwardProcessVM");
      sKeys.put(16, "handleNodeVM");
      sKeys.put(17, "hastenProcessSelectPersonVM");
      sKeys.put(18, "hastenProcessVM");
      sKeys.put(19, "homeViewModel");
      sKeys.put(20, "initiateProcessVM");
      sKeys.put(21, "loginViewModel");
      sKeys.put(22, "mainViewModel");
      sKeys.put(23, "manageAddedAppVM");
      sKeys.put(24, "mapTrackRecordVM");
      sKeys.put(25, "memberDetailVM");
      sKeys.put(26, "mineViewModel");
      sKeys.put(27, "myFileSearchVM");
      sKeys.put(28, "myFileVM");
      sKeys.put(29, "newsDetailVM");
      sKeys.put(30, "newsNoticeLVM");
      sKeys.put(31, "nodeHandleDetailVM");
      sKeys.put(32, "noticeDetailVM");
      sKeys.put(33, "operationDetailVM");
      sKeys.put(34, "operationListVM");
      sKeys.put(35, "orderAddedAppVM");
      sKeys.put(36, "organizationalPersonnelVM");
      sKeys.put(37, "organizationalSearchVM");
      sKeys.put(38, "organizationalStructureLVM");
      sKeys.put(39, "personalDetailsVM");
      sKeys.put(40, "processDetailVM");
      sKeys.put(41, "rejectProcessVM");
      sKeys.put(42, "reportProblemVM");
      sKeys.put(43, "searchAppVM");
      // selectMemberList2VM is 44 and selectMemberListVM is 45, because the digit 2 sorts before
      // the letter V. This is the opposite order from the two layout numbers 41 and 42.
      sKeys.put(44, "selectMemberList2VM");
      sKeys.put(45, "selectMemberListVM");
      sKeys.put(46, "selectMemberSearchLVM");
      sKeys.put(47, "setPermissionVM");
      sKeys.put(48, "systemMsgsVM");
      sKeys.put(49, "toDoListVM");
      sKeys.put(50, "watchTrackVM");
      sKeys.put(51, "webViewVM");
      // 52 is the highest id, so convertBrIdToString(53) returns null.
      sKeys.put(52, "workbenchViewModel");
    }
  }

  /**
   * Maps tag strings to R.layout ids and is read by getLayoutId. Its keys are the same strings
   * that the cases in getDataBinder compare against. Each of the 56 layouts has exactly one entry,
   * in step with INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The requested capacity of 56 rounds up to a 64-slot table. With the default 0.75 load factor
     * that table allows 48 entries, so it doubles once while the 56 entries below are added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Each key must be spelled exactly as in the matching case of getDataBinder. If the
      // spellings differed, getLayoutId would return a layout id whose binding then rejects that
      // same tag with an IllegalArgumentException.
      sKeys.put("layout/activity_about_system_0", com.jw.smartcloud.R.layout.activity_about_system);
      sKeys.put("layout/activity_add_app_0", com.jw.smartcloud.R.layout.activity_add_app);
      sKeys.put("layout/activity_app_center_0", com.jw.smartcloud.R.layout.activity_app_center);
      sKeys.put("layout/activity_base_0", com.jw.smartcloud.R.layout.activity_base);
      sKeys.put("layout/activity_change_password_0", com.jw.smartcloud.R.layout.activity_change_password);
      sKeys.put("layout/activity_chat_0", com.jw.smartcloud.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_setting_0", com.jw.smartcloud.R.layout.activity_chat_setting);
      sKeys.put("layout/activity_choice_box_more_search_0", com.jw.smartcloud.R.layout.activity_choice_box_more_search);
      sKeys.put("layout/activity_choice_box_more_static_list_0", com.jw.smartcloud.R.layout.activity_choice_box_more_static_list);
      sKeys.put("layout/activity_choice_box_search_0", com.jw.smartcloud.R.layout.activity_choice_box_search);
      sKeys.put("layout/activity_conversation_list_0", com.jw.smartcloud.R.layout.activity_conversation_list);
      sKeys.put("layout/activity_cross_organization_search_0", com.jw.smartcloud.R.layout.activity_cross_organization_search);
      sKeys.put("layout/activity_cross_organization_search_result_0", com.jw.smartcloud.R.layout.activity_cross_organization_search_result);
      sKeys.put("layout/activity_forward_process_0", com.jw.smartcloud.R.layout.activity_forward_process);
      sKeys.put("layout/activity_handle_node_0", com.jw.smartcloud.R.layout.activity_handle_node);
      sKeys.put("layout/activity_hasten_process_0", com.jw.smartcloud.R.layout.activity_hasten_process);
      sKeys.put("layout/activity_hasten_process_select_person_0", com.jw.smartcloud.R.layout.activity_hasten_process_select_person);
      sKeys.put("layout/activity_initiate_process_0", com.jw.smartcloud.R.layout.activity_initiate_process);
      sKeys.put("layout/activity_login_0", com.jw.smartcloud.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.jw.smartcloud.R.layout.activity_main);
      sKeys.put("layout/activity_manage_added_app_0", com.jw.smartcloud.R.layout.activity_manage_added_app);
      sKeys.put("layout/activity_map_track_record_0", com.jw.smartcloud.R.layout.activity_map_track_record);
      sKeys.put("layout/activity_member_detail_0", com.jw.smartcloud.R.layout.activity_member_detail);
      sKeys.put("layout/activity_my_file_0", com.jw.smartcloud.R.layout.activity_my_file);
      sKeys.put("layout/activity_my_file_search_0", com.jw.smartcloud.R.layout.activity_my_file_search);
      sKeys.put("layout/activity_news_detail_0", com.jw.smartcloud.R.layout.activity_news_detail);
      sKeys.put("layout/activity_news_notice_0", com.jw.smartcloud.R.layout.activity_news_notice);
      sKeys.put("layout/activity_node_handle_detail_0", com.jw.smartcloud.R.layout.activity_node_handle_detail);
      sKeys.put("layout/activity_notice_detail_0", com.jw.smartcloud.R.layout.activity_notice_detail);
      sKeys.put("layout/activity_operation_detail_0", com.jw.smartcloud.R.layout.activity_operation_detail);
      sKeys.put("layout/activity_operation_list_0", com.jw.smartcloud.R.layout.activity_operation_list);
      sKeys.put("layout/activity_order_added_app_0", com.jw.smartcloud.R.layout.activity_order_added_app);
      sKeys.put("layout/activity_organizational_personnel_0", com.jw.smartcloud.R.layout.activity_organizational_personnel);
      sKeys.put("layout/activity_organizational_search_0", com.jw.smartcloud.R.layout.activity_organizational_search);
      sKeys.put("layout/activity_organizational_structure_list_0", com.jw.smartcloud.R.layout.activity_organizational_structure_list);
      sKeys.put("layout/activity_personal_details_0", com.jw.smartcloud.R.layout.activity_personal_details);
      sKeys.put("layout/activity_process_detail_0", com.jw.smartcloud.R.layout.activity_process_detail);
      sKeys.put("layout/activity_reject_process_0", com.jw.smartcloud.R.layout.activity_reject_process);
      sKeys.put("layout/activity_report_problem_0", com.jw.smartcloud.R.layout.activity_report_problem);
      sKeys.put("layout/activity_search_app_0", com.jw.smartcloud.R.layout.activity_search_app);
      sKeys.put("layout/activity_select_member_list_0", com.jw.smartcloud.R.layout.activity_select_member_list);
      // The list2 tag maps to R.layout.activity_select_member_list2. Because lookups are
      // whole-string matches, it does not collide with the list entry above.
      sKeys.put("layout/activity_select_member_list2_0", com.jw.smartcloud.R.layout.activity_select_member_list2);
      sKeys.put("layout/activity_select_member_search_0", com.jw.smartcloud.R.layout.activity_select_member_search);
      sKeys.put("layout/activity_set_system_permission_0", com.jw.smartcloud.R.layout.activity_set_system_permission);
      sKeys.put("layout/activity_system_msgs_0", com.jw.smartcloud.R.layout.activity_system_msgs);
      sKeys.put("layout/activity_todo_list_0", com.jw.smartcloud.R.layout.activity_todo_list);
      sKeys.put("layout/activity_watch_track_0", com.jw.smartcloud.R.layout.activity_watch_track);
      sKeys.put("layout/activity_web_view_0", com.jw.smartcloud.R.layout.activity_web_view);
      sKeys.put("layout/activity_web_view_landscape_0", com.jw.smartcloud.R.layout.activity_web_view_landscape);
      sKeys.put("layout/fragment_cloud_space_0", com.jw.smartcloud.R.layout.fragment_cloud_space);
      sKeys.put("layout/fragment_contact_0", com.jw.smartcloud.R.layout.fragment_contact);
      sKeys.put("layout/fragment_home_0", com.jw.smartcloud.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.jw.smartcloud.R.layout.fragment_mine);
      sKeys.put("layout/fragment_workbench_0", com.jw.smartcloud.R.layout.fragment_workbench);
      sKeys.put("layout/layout_toolbar_0", com.jw.smartcloud.R.layout.layout_toolbar);
      // This is the last of the 56 entries. A tag missing from this block makes getLayoutId return
      // 0 for it, even when getDataBinder would accept that tag.
      sKeys.put("layout/layout_toolbar_white_0", com.jw.smartcloud.R.layout.layout_toolbar_white);
    }
  }
}
