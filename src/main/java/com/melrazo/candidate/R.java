package com.melrazo.candidate;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int actionFromMiscToChat = 2131296380;

    public static int action_miscFragment_to_candidateCvsFragment = 2131296529;

    public static int bottomSheetChangeImage = 2131296583;

    public static int bottomSheetMonthYearPicker = 2131296590;

    public static int bottomSheetYearPicker = 2131296598;

    public static int candidate_host_fragment = 2131296755;

    public static int candidate_menu_bottom = 2131296756;

    public static int dialogFragmentBenefitTypeMultiSelect = 2131296927;

    public static int dialogFragmentContact = 2131296932;

    public static int dialogFragmentDriveLicense = 2131296935;

    public static int dialogFragmentEducationPreview = 2131296936;

    public static int dialogFragmentHint = 2131296938;

    public static int dialogFragmentNationalitySingleSelect = 2131296942;

    public static int dialogFragmentProfSpheresSingleSelect = 2131296947;

    public static int dialogFragmentRegionSingleSelect = 2131296967;

    public static int dialogFragmentRelocation = 2131296968;

    public static int dialogFragmentSkills = 2131296984;

    public static int dialogFragmentSocial = 2131296985;

    public static int dialogFragmentSocialNetworks = 2131296986;

    public static int dialogFragmentSpecialtiesDialog = 2131296989;

    public static int dialogFragmentSubRegionSingleSelect = 2131296991;

    public static int graphCandidateFragment = 2131297663;
  }

  public static final class layout {
    private layout() {
    }

    public static int fragment_main_candidate = 2131493084;

    public static int fragment_mock_main_candidate = 2131493089;
  }

  public static final class menu {
    private menu() {
    }

    public static int candidate_menu_bottom = 2131623936;
  }

  public static final class navigation {
    private navigation() {
    }

    public static int candidate_fragment_graph = 2131755013;
  }
}
