/*
 * Builds, once at construction, a fixed list of styled text rows that walks an employer through
 * moving from email sign-in to sign-in through a government services portal, and publishes that
 * list for a screen's adapter. Sizes and drawables are first read through resourcesRepo into
 * fields. getAdapterData then turns those fields into TextViewDelegate.Model rows. The init block
 * wraps the result in a Single and passes it to dispatchTo with the private live data. Consumers
 * see only adapterData, a read-only view of that live data, and the content never changes after
 * construction.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import android.app.Application
import android.graphics.drawable.GradientDrawable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.R
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.dp
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.employer.vacancies.presentation.fragment.sign_in.delegates.TextViewDelegate

import io.reactivex.Single

/**
 * Every dimension, color and drawable the rows need comes from resourcesRepo, and all of them are
 * read while the object is being built, so the repo must be usable as soon as it is passed in. app
 * goes straight to BaseViewModel and is not used in this class.
 */
class SignInEmailViewModel(
    private val resourcesRepo: ResourcesRepo,
    app: Application
): BaseViewModel(app) {

    /**
     * The horizontal inset, as returned by getDimensionPixelSize. It is the start and end padding
     * of the title, badge and success rows, and the end padding of every row. It is read once, so
     * this object never sees later resource changes.
     */
    private val globalHorizontalPadding = resourcesRepo.getDimensionPixelSize(R.dimen.global_horizontal_padding)

    /**
     * Spacing read from resources. padding4dp and padding6dp are the drawable top margins of the
     * badge rows and the success row. padding8dp is the usual gap above a row and between a
     * drawable and its text. padding16dp is the gap above section headings and above the first
     * step after them. padding32dp is both the badge diameter and the bottom padding of the last
     * row.
     */
    private val padding4dp = resourcesRepo.getDimensionPixelSize(R.dimen.padding_4dp)
    private val padding6dp = resourcesRepo.getDimensionPixelSize(R.dimen.padding_6dp)
    private val padding8dp = resourcesRepo.getDimensionPixelSize(R.dimen.padding_8dp)
    private val padding16dp = resourcesRepo.getDimensionPixelSize(R.dimen.padding_16dp)
    private val padding32dp = resourcesRepo.getDimensionPixelSize(R.dimen.padding_32dp)
    /**
     * The start indent of every body row, which lines them up under the section headings. Unlike
     * its neighbours it is not read through resourcesRepo, so it does not follow changes to the
     * badge size or gap. For example, a 16dp global padding plus the 32dp badge and the 8dp gap
     * gives 16 + 32 + 8 = 56.
     */
    private val padding56dp = 56.dp

    /**
     * A single filled circle used as the leading drawable of all three numbered section headings.
     * Because the same instance sits in every badge row, any change made to it, such as its
     * bounds, color or state, shows up in every row that holds it.
     */
    private val accentShape = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        // Gives the oval an equal intrinsic width and height of padding32dp, which makes it a
        // circle. A GradientDrawable has no intrinsic size unless one is set, so a view that sizes
        // the drawable from its intrinsic size would otherwise get nothing to draw.
        setSize(padding32dp, padding32dp)
        // The accent color is read once here. The badge digit itself is not drawn by this shape:
        // each row passes it separately as badge.
        setColor(resourcesRepo.getColor(R.color.colorAccent))
    }

    /**
     * Used only by the row that confirms sign-in is set up, which has no badge text. This drawable
     * comes from the feature's own R, named in full, while every other resource id in this class
     * comes from the imported com.melrazo.core.R.
     */
    private val successShape = resourcesRepo.getDrawable(com.melrazo.employer.vacancies.R.drawable.ic_sign_in_email_success)

    /**
     * Holds the single adapter payload, wrapped in ContentEvent. Only this class writes to it,
     * through dispatchTo in the init block.
     */
    private val _adapterData = MutableLiveData<ContentEvent<SignInEmailAdapterData>>()
    /**
     * This is an upcast, so it cannot fail. It hides the mutable type from observers, who can read
     * the value but not post a new one.
     */
    val adapterData = _adapterData as LiveData<ContentEvent<SignInEmailAdapterData>>

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared. This block
     * must stay below every field that getAdapterData reads. If it were moved above them, the rows
     * would be built with zero paddings and null drawables.
     */
    init {
        // Single.just receives a value that has already been built. So getAdapterData runs right
        // here, synchronously, on the thread that constructs the view model, and not when
        // something subscribes. The value returned by dispatchTo is handed to addDisposable in
        // BaseViewModel.
        addDisposable(
            Single
                .just(getAdapterData())
                .dispatchTo(_adapterData)
        )
    }

    /**
     * Produces four kinds of row, told apart only by their arguments. The title row uses the 20sp
     * style with lineHeight 30. The three section headings carry badge "1", "2" and "3",
     * accentShape, a 4dp drawable top margin and the 16sp style with lineHeight 24. Body rows are
     * indented by padding56dp and use the 14sp styles with lineHeight 20: semibold for notes,
     * regular for numbered steps. The success row uses successShape with a 6dp drawable top
     * margin.
     */
    private fun getAdapterData(): SignInEmailAdapterData {
        // List order is display order. The first body row after a heading gets padding16dp above
        // it and the rest get padding8dp. Only the final row sets paddingBottom, which leaves
        // space after the end of the list. Step numbers such as "1." or "6А." are part of the
        // text, and badge values are plain strings, so inserting a step means renumbering those
        // strings by hand. Links and contact details are plain text here, and this code adds no
        // link handling. Many strings build letters from a base character plus a combining mark
        // escape rather than a precomposed character. Mixing the two forms when editing gives
        // strings that look the same but compare unequal.
        val textViewModels = listOf(
            TextViewDelegate.Model(
                text = "Как настроить вход через Госуслуги, если раньше входили через почту",
                paddingStart = globalHorizontalPadding,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text20sp_MontserratSemiBold_Black,
                lineHeight = 30f,
            ),
            TextViewDelegate.Model(
                badge = "1",
                text = "Если вы руководитель, зарегистрируйте организацию на Госуслугах",
                leadingDrawable = accentShape,
                drawablePadding = padding8dp,
                paddingTop = padding16dp,
                paddingStart = globalHorizontalPadding,
                paddingEnd = globalHorizontalPadding,
                drawableTopMargin = padding4dp,
                textAppearance = R.style.Text16sp_MontserratSemiBold_Black,
                lineHeight = 24f,
            ),
            TextViewDelegate.Model(
                text = "Если вы не руководитель, попросите руководителя зарегистрировать организацию на Госуслугах и добавить вас в список сотрудников.",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratSemiBold_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "Зарегистрировать организацию можно только на компьютере.",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratSemiBold_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "У руководителя должна быть подтвержде\u0308нная уче\u0308тная запись на Госуслугах. Что такое подтвержде\u0308нная уче\u0308тная запись: https://www.gosuslugi.ru/help/faq/login/2003",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratSemiBold_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "1. Открои\u0306те личныи\u0306 кабинет Госуслуг (https://lk.gosuslugi.ru/settings/account). Если в правом верхнем углу есть кнопка «Вои\u0306ти», нажмите на нее\u0308, введите логин и пароль и снова нажмите «Вои\u0306ти».",
                paddingStart = padding56dp,
                paddingTop = padding16dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "2. Нажмите на инициалы или фотографию в правом верхнему углу и выберите «Все организации и роли». Нажмите «Создать» и выберите тип вашеи\u0306 организации (ИП или юридическое лицо).",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "3. Вставьте флэшку с электроннои\u0306 подписью и нажмите «Продолжить».",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "4. Возможно, саи\u0306т попросит вас установить и активировать плагин для работы с электроннои\u0306 подписью — тогда установите и активируи\u0306те плагин и начните всю процедуру заново.",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "5. Если на флэшке несколько электронных подписеи\u0306, выберите ту, которая относится к вашеи\u0306 организации.",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "6А. Если вы — юридическое лицо, на экране появятся реквизиты организации: ОГРН, ИНН и, возможно, КПП. Убедитесь, что они совпадают с реквизитами, которые вы указали, когда регистрировались на портале «Работа России» через почту. Если реквизиты отличаются, то вакансии и другие ваши данные не перенесутся.",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "6Б. Если вы — индивидуальныи\u0306 предприниматель, вас попросят указать ОГРНИП и ИНН. Укажите те же ОГРНИП и ИНН которые вы указали, когда регистрировались на портале «Работа России» через почту. Если реквизиты отличаются, то вакансии и другие ваши данные не перенесутся.",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "7. Заполните контактные данные и другую информацию, которую потребуют Госуслуги. Нажмите «Продолжить».",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "8. Данные отправятся на проверку в налоговую, и в течение нескольких днеи\u0306 на вашу электронную почту приде\u0308т ответ. Если все\u0308 прошло успешно, налоговая сообщит, что организация зарегистрирована на Госуслугах.",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "Видео-инструкция Госуслуг по регистрации организации:\nhttps://rutube.ru/video/7eb7074f801ca27ebab7dd0468fc34af",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "Поиск по справке Госуслуг:\nhttps://www.gosuslugi.ru/newsearch",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "Что делать, если при проверке данных в налоговои\u0306 возникла ошибка:\nhttps://www.gosuslugi.ru/help/faq/company_profile/103297",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                badge = "2",
                text = "Зарегистрируи\u0306те новую уче\u0308тную запись на саи\u0306те «Работа России»",
                leadingDrawable = accentShape,
                drawablePadding = padding8dp,
                paddingTop = padding16dp,
                paddingStart = globalHorizontalPadding,
                paddingEnd = globalHorizontalPadding,
                drawableTopMargin = padding4dp,
                textAppearance = R.style.Text16sp_MontserratSemiBold_Black,
                lineHeight = 24f,
            ),
            TextViewDelegate.Model(
                text = "1. Открои\u0306те саи\u0306т «Работа России» (https://trudvsem.ru) и нажмите «Вои\u0306ти» в правом верхнем углу.",
                paddingStart = padding56dp,
                paddingTop = padding16dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "2. Выберите тип входа «Для работодателеи\u0306» и нажмите «Вои\u0306ти через портал „Госуслуги“».",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "3. Введите логин и пароль от Госуслуг и нажмите «Вои\u0306ти».",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "4. На экране «Вои\u0306ти как» выберите вашу организацию.",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "5. Вам предложат варианты регистрации новои\u0306 уче\u0308тнои\u0306 записи: создание головнои\u0306 организации или создание подразделения организации. Выберите нужныи\u0306 вариант, нажмите «Продолжить» и дождитесь окончания загрузки.",
                paddingStart = padding56dp,
                paddingTop = padding8dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "Вход через Госуслуги настроен. Владельцем новой учётной записи будет считаться человек, осуществивший регистрацию.",
                leadingDrawable = successShape,
                drawablePadding = padding8dp,
                paddingTop = padding8dp,
                paddingStart = globalHorizontalPadding,
                paddingEnd = globalHorizontalPadding,
                drawableTopMargin = padding6dp,
                textAppearance = R.style.Text14sp_MontserratSemiBold_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                badge = "3",
                text = "Авторизуи\u0306тесь в приложении «Работа России»",
                leadingDrawable = accentShape,
                drawablePadding = padding8dp,
                paddingTop = padding16dp,
                paddingStart = globalHorizontalPadding,
                paddingEnd = globalHorizontalPadding,
                drawableTopMargin = padding4dp,
                textAppearance = R.style.Text16sp_MontserratSemiBold_Black,
                lineHeight = 24f,
            ),
            TextViewDelegate.Model(
                text = "Вернитесь в приложение «Работа России», открои\u0306те раздел «Вакансии» и нажмите ВОИ\u0306ТИ ЧЕРЕЗ ПОРТАЛ «ГОСУСЛУГИ». Введите логин и пароль и на экране «Вои\u0306ти как» выберите вашу организацию.",
                paddingStart = padding56dp,
                paddingTop = padding16dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "Новая уче\u0308тная запись настроена. Вы увидите вакансии вашеи\u0306 организации. К сожалению, отклики, отче\u0308ты и остальные данные пока будут недоступны — мы постараемся перенести их в ближайшее время.",
                paddingStart = padding56dp,
                paddingTop = padding16dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
            TextViewDelegate.Model(
                text = "Если возникнут проблемы или появятся вопросы, пишите:\nhelp@contact.example",
                paddingStart = padding56dp,
                paddingTop = padding16dp,
                paddingBottom = padding32dp,
                paddingEnd = globalHorizontalPadding,
                textAppearance = R.style.Text14sp_MontserratRegular_Black,
                lineHeight = 20f,
            ),
        )
        // The immutable list is wrapped as-is. This method runs only once per instance, from the
        // init block, so the adapter always receives this exact list.
        return SignInEmailAdapterData(textViewModels)
    }

}
