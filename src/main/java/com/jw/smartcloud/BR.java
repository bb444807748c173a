/*
 * Integer ids for data-binding variables, used with setVariable to bind a view model to a layout.
 * After _all, the ids run from 1 to 52 in the character order of their names with no gaps. Each
 * screen's initVariableId must return the constant for its own variable.
 */
package com.jw.smartcloud;

/**
 * Variable ids of the data-binding layouts. The numbers are the ones that
 * DataBinderMapperImpl.InnerBrLookup lists and the screens return from initVariableId().
 */
public class BR {
  /**
   * Zero is the data-binding id meaning every property. Passing it to notifyPropertyChanged
   * refreshes all bound values at once.
   */
  public static final int _all = 0;
  public static final int aboutSystemVM = 1;
  public static final int appCenterVM = 2;
  /**
   * BaseActivity binds its base layout with the literal 3 rather than this name, so this value and
   * that call must change together.
   */
  public static final int baseViewModel = 3;
  public static final int changePasswordVM = 4;
  public static final int chartVM = 5;
  public static final int chatSettingVM = 6;
  public static final int choiceBoxMoreSearchVM = 7;
  public static final int choiceBoxMoreStaticListVM = 8;
  public static final int choiceBoxSearchVM = 9;
  public static final int cloudSpaceVM = 10;
  public static final int contactViewModel = 11;
  public static final int conversationListVM = 12;
  public static final int crossOrganizationSearchResultVM = 13;
  public static final int crossOrganizationSearchVM = 14;
  public static final int forwardProcessVM = 15;
  public static final int handleNodeVM = 16;
  public static final int hastenProcessSelectPersonVM = 17;
  public static final int hastenProcessVM = 18;
  public static final int homeViewModel = 19;
  public static final int initiateProcessVM = 20;
  public static final int loginViewModel = 21;
  public static final int mainViewModel = 22;
  public static final int manageAddedAppVM = 23;
  public static final int mapTrackRecordVM = 24;
  public static final int memberDetailVM = 25;
  public static final int mineViewModel = 26;
  public static final int myFileSearchVM = 27;
  public static final int myFileVM = 28;
  public static final int newsDetailVM = 29;
  public static final int newsNoticeLVM = 30;
  public static final int nodeHandleDetailVM = 31;
  public static final int noticeDetailVM = 32;
  public static final int operationDetailVM = 33;
  public static final int operationListVM = 34;
  public static final int orderAddedAppVM = 35;
  public static final int organizationalPersonnelVM = 36;
  public static final int organizationalSearchVM = 37;
  public static final int organizationalStructureLVM = 38;
  public static final int personalDetailsVM = 39;
  public static final int processDetailVM = 40;
  public static final int rejectProcessVM = 41;
  public static final int reportProblemVM = 42;
  public static final int searchAppVM = 43;
  /**
   * The digit 2 sorts before V, so this id comes just before selectMemberListVM's 45.
   */
  public static final int selectMemberList2VM = 44;
  public static final int selectMemberListVM = 45;
  public static final int selectMemberSearchLVM = 46;
  public static final int setPermissionVM = 47;
  public static final int systemMsgsVM = 48;
  public static final int toDoListVM = 49;
  public static final int watchTrackVM = 50;
  public static final int webViewVM = 51;
  /**
   * Highest id, 52, so every id from 0 to 52 is in use.
   */
  public static final int workbenchViewModel = 52;
}
