package com.melrazo.employer.companies;

public final class R {
    private R() {}

    public static final class id {
        public static int companies_radio_group = 2131296842,
                common_company_radio_button = 2131296827, common_company_text_view = 2131296828,
                create_branch_company_radio_button = 2131296873,
                create_branch_company_text_view = 2131296874,
                create_common_company_radio_button = 2131296875,
                create_common_company_text_view = 2131296876,
                branch_company_radio_button = 2131296628, branch_company_text_view = 2131296629,
                manager_role_radio_group = 2131298455,
                role_hr_manager_radio_button = 2131298675, role_administrator_radio_button = 2131298673,
                role_owner_radio_button = 2131298676, role_header = 2131298674, role_owner_text_view = 2131298677,
                save_button = 2131298684,
                content_container = 2131296864, content_progress = 2131296865,

        graphCompanyEdit = 2131297674, graphCompanyManagers = 2131297675,
                graphCompanyRegistrationInEsia = 2131297676,
                fragmentCompanyManagers = 2131297151, fragmentCompanyEdit = 2131297150,
                fragmentCompanyRegistrationInEsia = 2131297152,
                actionFromAnyToCompanyEdit = 2131296313, actionFromAnyToCompanyRegistrationInEsia = 2131296315,
                actionFromAnyToCompanyManagers = 2131296314;

        public static int fragment_company_managers_toolbar = 2131297415, fragment_company_edit_toolbar = 2131297411,
        fragment_company_edit_content = 2131297382,
                fragment_company_edit_progress = 2131297401,
                fragment_company_managers_progress = 2131297413,
                fragment_company_managers_recycler = 2131297414,
                fragment_company_edit_save_button = 2131297405,
                fragment_company_edit_inn = 2131297390,
                fragment_company_edit_kpp = 2131297391,
                fragment_company_edit_ogrn = 2131297395,
                fragment_company_edit_full_name = 2131297387,
                fragment_company_edit_name = 2131297394,
                fragment_company_edit_email = 2131297384,
        fragment_company_org_legal_form_title = 2131297417,
                fragment_company_org_legal_form = 2131297416,
        fragment_company_edit_legal_address_title = 2131297393,
                fragment_company_edit_region_title = 2131297404,
                fragment_company_edit_region = 2131297403,
                fragment_company_edit_legal_address = 2131297392,
                fragment_company_edit_house = 2131297388,
                fragment_company_edit_additional_title = 2131297379,
                fragment_company_edit_site = 2131297406,
                fragment_company_edit_sphere = 2131297408,
                fragment_company_edit_specialization = 2131297407,
                fragment_company_edit_employees_title = 2131297386,
                fragment_company_edit_employees = 2131297385,
                fragment_company_edit_contacts_title = 2131297381,
                fragment_company_edit_contacts = 2131297380,
                fragment_company_edit_info = 2131297389,
                fragment_company_edit_photo_title = 2131297398,
                fragment_company_edit_photo = 2131297396,
                fragment_company_edit_photo_button = 2131297397,
                fragment_company_edit_places_for_disabled = 2131297399,
                fragment_company_edit_places_for_disabled_engaged = 2131297400,
                fragment_company_edit_recruiting_agency_switch = 2131297402,
                fragment_company_edit_educational_switch = 2131297383,
                fragment_company_edit_state_program_title = 2131297410,
                fragment_company_edit_state_program = 2131297409,
                fragment_company_registration_in_esia_toolbar = 2131297418,

                item_company_managers_employee_name = 2131298076,
                item_company_managers_employee_role = 2131298077,
                item_company_managers_vacancies_restrictions_switch = 2131298079,
        item_company_managers_join_to_company_switch = 2131298078;

        private id() {}
    }

    public static final class navigation {
        public static int company_managers = 2131755025, company_edit = 2131755024,
                company_registration_in_esia = 2131755026;

        private navigation() {}
    }

    public static final class layout {
        public static int fragment_company_managers = 2131493051, fragment_company_edit = 2131493050,
                fragment_company_registration_in_esia = 2131493052,
                item_company_managers_employee = 2131493155,
                item_company_managers_header = 2131493156;

        private layout() {}
    }

    public static final class string {
        public static int fragment_company_managers_title = 2131952542,
                fragment_company_edit_title = 2131952538,
                fragment_company_edit_no_access_alert_title = 2131952532,
                fragment_company_edit_no_access_alert_message = 2131952531,
                fragment_company_managers_employees_header = 2131952539,
                fragment_company_managers_settings_header = 2131952541,
                fragment_company_managers_join_to_company = 2131952540,
                fragment_company_managers_vacancies_restrictions = 2131952543,
                fragment_company_edit_gov_program_title = 2131952528,

        fragment_company_edit_email = 2131952526,
                fragment_company_edit_industry = 2131952529,
                fragment_company_edit_legal_form = 2131952530,
                fragment_company_edit_site = 2131952537,
                fragment_company_edit_contacts_title = 2131952524,
                fragment_company_edit_contacts_hint = 2131952523,
                fragment_company_edit_additional_title = 2131952521,
                fragment_company_edit_address_hint = 2131952522,
                fragment_company_edit_employees_title = 2131952527,
                fragment_company_edit_places_for_disabled_hint = 2131952534,
                fragment_company_edit_places_for_disabled_engaged_hint = 2131952533,
                fragment_company_edit_recruiting_agency_title = 2131952535,
                fragment_company_edit_educational_organization_title = 2131952525,
                fragment_company_edit_region_city_or_area_title = 2131952536,

        fragment_company_registration_in_esia_title = 2131952557,
                fragment_company_registration_in_esia_no_inn_error = 2131952554,
                fragment_company_registration_in_esia_no_kpp_error = 2131952555,
                fragment_company_registration_in_esia_owner_description = 2131952556,
                fragment_company_registration_in_esia_choose_action = 2131952546,
                fragment_company_registration_in_esia_choose_role = 2131952547,
                fragment_company_registration_in_esia_common_company = 2131952548,
                fragment_company_registration_in_esia_branch_company = 2131952545,
                fragment_company_registration_in_esia_create_common_company = 2131952551,
                fragment_company_registration_in_esia_create_common_company_description = 2131952552,
                fragment_company_registration_in_esia_create_branch_company = 2131952549,
        fragment_company_registration_in_esia_create_branch_company_description = 2131952550,
                fragment_company_registration_in_esia_administrator_description = 2131952544,
                fragment_company_registration_in_esia_hr_manager_description = 2131952553;

        private string() {}
    }
}
