/*
 * Enumerates the kinds of contact a profile can hold and maps each one to what the UI and network
 * layers need: a display string, an icon, a keyboard input type and an optional URL string
 * resource. Gson reads and writes the constants through their @SerializedName values. toTypeDTO
 * and the companion invoke convert to and from TypeDTO by matching the constant name against the
 * DTO key. The isSocialNetwork and isMessenger flags are computed from the two companion sets, so
 * a new constant counts as neither until it is added to one of them.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.view.inputmethod.EditorInfo
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R
import com.melrazo.core.domain.models.dto.TypeDTO

enum class ContactType {
	@SerializedName("MOBILE")
	MOBILE,

	@SerializedName("PHONE")
	PHONE,

	@SerializedName("EMAIL")
	EMAIL,

	@SerializedName("MAX")
	MAX,

	//Social networks
	@SerializedName("VKONTAKTE")
	VKONTAKTE,

	@SerializedName("TWITTER")
	TWITTER,

	@SerializedName("INSTAGRAM")
	INSTAGRAM,

	@SerializedName("FACEBOOK")
	FACEBOOK,

	@SerializedName("ODNOKLASSNIKI")
	ODNOKLASSNIKI,

	@SerializedName("SINA_WEIBO")
	SINA_WEIBO,

	@SerializedName("RENREN")
	RENREN,

	@SerializedName("MYMAIL")
	MYMAIL,

	@SerializedName("CRAIGSLIST")
	CRAIGSLIST,

	@SerializedName("MYSPACE")
	MYSPACE,

	@SerializedName("CLUBHOUSE")
	CLUBHOUSE,

	@SerializedName("SKILLSNET")
	SKILLSNET,

	//Messengers
    @SerializedName("TELEGRAM")
    TELEGRAM,

    @SerializedName("SKYPE")
    SKYPE,

    @SerializedName("VIBER")
    VIBER,

    @SerializedName("WHATSAPP")
    WHATSAPP,

    @SerializedName("QQMOBILE")
    QQMOBILE,

    @SerializedName("WECHAT")
    WECHAT,

    @SerializedName("SNAPCHAT")
    SNAPCHAT,

	@SerializedName("LINE")
	LINE,

    @SerializedName("SIGNAL")
    SIGNAL,

    @SerializedName("ICQ")
    ICQ,

	@SerializedName("YANDEX_MESSENGER")
	YANDEX_MESSENGER,

    @SerializedName("KAIZALA")
    KAIZALA,

    @SerializedName("MYTEAM")
    MYTEAM,

	@SerializedName("OTHER")
	OTHER;

	/**
	 * Membership is checked against a set that is built anew on each read. SKILLSNET, OTHER and
	 * the phone and email kinds are in neither set, so both flags are false for them.
	 */
	val isSocialNetwork: Boolean
		get() = getSocialNetworks().contains(this)

	val isMessenger: Boolean
		get() = getMessengers().contains(this)

	/**
	 * SKILLSNET is declared among the social networks but is not in getSocialNetworks, so this is
	 * the only one of the three flags that is true for it.
	 */
	val isSkillsnet: Boolean
		get() = this == SKILLSNET

	/**
	 * This when has no else, so adding a constant breaks compilation until the constant gets a
	 * label here. MOBILE and PHONE share one label.
	 */
	@get:StringRes
	val stringResId: Int get() = when(this) {
		MOBILE,
		PHONE-> R.string.contact_type_phone

		EMAIL-> R.string.contact_type_email

		MAX-> R.string.contact_type_max

		//Social networks
		VKONTAKTE-> R.string.contact_type_vkontakte

		TWITTER-> R.string.contact_type_twitter

		INSTAGRAM-> R.string.contact_type_instagram

		FACEBOOK-> R.string.contact_type_facebook

		ODNOKLASSNIKI-> R.string.contact_type_odnoklassniki

		SINA_WEIBO-> R.string.contact_type_sinaweibo

		RENREN-> R.string.contact_type_renren

		MYMAIL-> R.string.contact_type_mymail

		CRAIGSLIST-> R.string.contact_type_craigslist

		MYSPACE-> R.string.contact_type_myspace

		CLUBHOUSE-> R.string.contact_type_clubhouse

		SKILLSNET-> R.string.contact_type_skillsnet

		//Messengers
		TELEGRAM-> R.string.contact_type_telegram

		SKYPE-> R.string.contact_type_skype

		VIBER-> R.string.contact_type_viber

		WHATSAPP-> R.string.contact_type_whatsapp

		QQMOBILE-> R.string.contact_type_qqmobile

		WECHAT-> R.string.contact_type_wechat

		SNAPCHAT-> R.string.contact_type_snapchat

		LINE-> R.string.contact_type_line

		SIGNAL-> R.string.contact_type_signal

		ICQ-> R.string.contact_type_icq

		YANDEX_MESSENGER -> R.string.contact_type_yandexmessenger

		KAIZALA -> R.string.contact_type_kaizala

		MYTEAM -> R.string.contact_type_myteam

		OTHER-> R.string.contact_type_other
	}

	/**
	 * Only MOBILE, PHONE, EMAIL, SKYPE and OTHER have icons. Every other type returns 0, which
	 * callers must read as no drawable, since 0 is not a valid resource id.
	 */
	@get:DrawableRes
	val drawableResId: Int get() = when(this) {
		MOBILE,
		PHONE-> R.drawable.ic_phone

		EMAIL-> R.drawable.ic_mail

		SKYPE -> R.drawable.ic_skype

		OTHER -> R.drawable.ic_other

		else-> 0
	}

	/**
	 * Gives the input type for an editor: a phone keypad for MOBILE and PHONE, the email-address
	 * text variation for EMAIL, and plain text for everything else.
	 */
	fun getInputType(): Int = when(this) {
		MOBILE,
		PHONE-> EditorInfo.TYPE_CLASS_PHONE

		EMAIL-> EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

		else-> EditorInfo.TYPE_CLASS_TEXT
	}

	/**
	 * Null means there is no URL resource for the type. CLUBHOUSE and SIGNAL return null
	 * explicitly. The else branch covers MOBILE, PHONE, EMAIL, TWITTER, INSTAGRAM, FACEBOOK,
	 * SKILLSNET, QQMOBILE, KAIZALA, MYTEAM and OTHER.
	 */
	@StringRes
	fun getUrlResId(): Int? = when (this) {
		MAX -> R.string.contact_type_max_url

		VKONTAKTE -> R.string.contact_type_vkontakte_url

		ODNOKLASSNIKI -> R.string.contact_type_odnoklassniki_url

		SINA_WEIBO -> R.string.contact_type_sina_weibo_url

		RENREN -> R.string.contact_type_renren_url

		MYMAIL -> R.string.contact_type_mymail_url

		CRAIGSLIST -> R.string.contact_type_craigslist_url

		MYSPACE -> R.string.contact_type_myspace_url

		CLUBHOUSE -> null

		TELEGRAM -> R.string.contact_type_telegram_url

		SKYPE -> R.string.contact_type_skype_url

		VIBER -> R.string.contact_type_viber_url

		WHATSAPP -> R.string.contact_type_whatsapp_url

		WECHAT -> R.string.contact_type_wechat_url

		LINE -> R.string.contact_type_line_url

		SNAPCHAT -> R.string.contact_type_snapchat

		SIGNAL -> null

		ICQ -> R.string.contact_type_icq_url

		YANDEX_MESSENGER -> R.string.contact_type_yandexmessenger_url

		else -> null
	}

	/**
	 * Only the constant name is written as the key, and invoke(TypeDTO) reverses this, so
	 * ContactType(EMAIL.toTypeDTO()) returns EMAIL.
	 */
	fun toTypeDTO(): TypeDTO = TypeDTO().also { it.key = name }

	companion object {
		/**
		 * Scans every constant and compares its name with the key. A null dto, a null key or an
		 * unknown key all yield null instead of throwing the way valueOf would.
		 */
		operator fun invoke(dto: TypeDTO?): ContactType? =
			values().firstOrNull { it.name == dto?.key }

		/**
		 * Both sets are rebuilt on each call and back isSocialNetwork and isMessenger. MAX sits
		 * with the messengers here, although it is declared before the social networks.
		 */
		fun getSocialNetworks() = setOf(
            VKONTAKTE,
            ODNOKLASSNIKI,
            SINA_WEIBO,
            RENREN,
            MYMAIL,
            CRAIGSLIST,
			MYSPACE,
			CLUBHOUSE,
        )

		fun getMessengers() = setOf(
            MAX,
            TELEGRAM,
            SKYPE,
            VIBER,
            WHATSAPP,
            WECHAT,
            SNAPCHAT,
            LINE,
            SIGNAL,
            ICQ,
			YANDEX_MESSENGER,
			MYTEAM,
		)

	}
}
