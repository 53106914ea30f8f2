package com.melrazo.employer.interviews;

public final class R {
  private R() {
  }

  public static final class id {
    public static int actionFromAnyToCreateInterview = 2131296318;

    public static int action_createInterviewFragment_to_interviewDateTimeFragment = 2131296518;

    public static int buttonCalendar = 2131296647;

    public static int buttonCreateInterview = 2131296661;

    public static int buttonReady = 2131296714;

    public static int fragmentCreateInterview = 2131297157;

    public static int graphCreateInterview = 2131297680;

    public static int interviewDateTimeFragment = 2131297898;

    public static int itemComment = 2131297920;

    public static int itemCv = 2131297927;

    public static int itemDate = 2131297928;

    public static int itemEmail = 2131297947;

    public static int itemLink = 2131297966;

    public static int itemPlace = 2131297978;

    public static int itemTime = 2131298020;

    public static int itemType = 2131298023;

    public static int itemVacancy = 2131298026;

    public static int labelDate = 2131298227;

    public static int labelDateHint = 2131298228;

    public static int labelEndTime = 2131298244;

    public static int labelEndTimeHint = 2131298245;

    public static int labelFio = 2131298249;

    public static int labelStartTime = 2131298345;

    public static int labelStartTimeHint = 2131298346;

    public static int toolbar = 2131298877;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_create_interview = 2131493058;

    public static int fragment_interview_date_time = 2131493079;

    private layout() {
    }
  }

  public static final class navigation {
    public static int create_interview = 2131755030;

    private navigation() {
    }
  }

  public static final class string {
    public static int fragment_create_interview_candidate_calendar_button = 2131952607;

    public static int fragment_create_interview_comment_label = 2131952608;

    public static int fragment_create_interview_date_label = 2131952609;

    public static int fragment_create_interview_end_time_label = 2131952610;

    public static int fragment_create_interview_link_label = 2131952611;

    public static int fragment_create_interview_place_label = 2131952612;

    public static int fragment_create_interview_start_time_label = 2131952613;

    public static int fragment_create_interview_time_is_busy_error_title = 2131952614;

    public static int fragment_create_interview_time_label = 2131952615;

    public static int fragment_create_interview_type_label = 2131952616;

    public static int fragment_create_interview_vacancy_is_not_active_error_title = 2131952617;

    private string() {
    }
  }
}
