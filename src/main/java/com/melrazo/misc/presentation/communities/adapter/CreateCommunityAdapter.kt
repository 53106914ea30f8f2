/*
 * Shows a community create or edit form as one list: a header row with photo, name, description,
 * type and permission controls, one row per activity type, and a footer with the add-activity and
 * create or save buttons. The header writes each edit back into the adapter's community through
 * headerListener, which replaces it with an updated copy. The footer reads the current community
 * through footerListener only when its button is pressed and passes it to Interaction. Callers
 * push outside state in through updateCommunity, updatePhoto and setError, and each of these
 * rebinds every row.
 */
package com.melrazo.misc.presentation.communities.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.data.network.enums.CommunityType
import com.melrazo.core.data.network.enums.PermissionType
import com.melrazo.core.domain.models.communities.ActivityTypeModel
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.input.TextWatcherWrapper
import com.melrazo.core.presentation.view.TextInputView
import com.melrazo.misc.R
import com.melrazo.misc.databinding.ItemCreateCommunityActivityBinding
import com.melrazo.misc.databinding.ItemCreateCommunityFooterBinding
import com.melrazo.misc.databinding.ItemCreateCommunityHeaderBinding
import com.melrazo.misc.presentation.communities.viewmodel.CreateCommunityViewModel

internal class CreateCommunityAdapter(
	private val buttonType: ButtonType,
	private val listener: Interaction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	companion object {

		/**
		 * Exactly one header and one footer surround the activity rows. These counts set both the
		 * position offsets and the recycled-pool limits.
		 */
		private const val HEADER_COUNT = 1
		private const val FOOTER_COUNT = 1

		private const val TYPE_HEADER = 0
		private const val TYPE_ACTIVITY_ITEM = 1
		private const val TYPE_FOOTER = 2
	}

	enum class ButtonType {
		CREATE,
		SAVE,
	}

	interface Interaction {
		fun onChangeImageClick()
		fun onAddActivityClick()
		fun onCreateCommunityClick(community: CommunityModel)
		fun onSaveCommunityClick(community: CommunityModel)
	}

	private var photoUri: Uri? = null
	private var footerViewHolder: FooterVH? = null
	/**
	 * Last validation error passed to setError. Only the header reads it, on its next bind.
	 */
	private var error: CreateCommunityViewModel.ValidationFieldException? = null

	/**
	 * Current form state. Header edits replace it with copies and do not notify, so typing never
	 * triggers a rebind.
	 */
	var community: CommunityModel = CommunityModel()
		private set


	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		// The list only ever holds one header and one footer, so the pool keeps at most one spare
		// view of each type.
		recyclerView.recycledViewPool.run {
			setMaxRecycledViews(TYPE_HEADER, HEADER_COUNT)
			setMaxRecycledViews(TYPE_FOOTER, FOOTER_COUNT)
		}
	}

	/**
	 * With two activity types there are 4 items: position 0 is the header, positions 1 and 2 are
	 * activities, and position 3 is greater than 2, so it is the footer.
	 */
	override fun getItemViewType(position: Int): Int = when {
		position < HEADER_COUNT -> TYPE_HEADER
		position > community.activityTypes.size -> TYPE_FOOTER
		else -> TYPE_ACTIVITY_ITEM
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		return when (viewType) {
			TYPE_HEADER -> HeaderVH(
				binding = ItemCreateCommunityHeaderBinding.inflate(inflater, parent, false),
				clickChangeImageAction = listener::onChangeImageClick,
				headerListener = headerListener,
			)
			TYPE_ACTIVITY_ITEM -> ActivityItemVH(
				binding = ItemCreateCommunityActivityBinding.inflate(inflater, parent, false),
			)
			// The created footer is kept so showCreateCommunityButtonProgress can reach it. Only
			// the most recently created footer is held.
			TYPE_FOOTER -> FooterVH(
				binding = ItemCreateCommunityFooterBinding.inflate(inflater, parent, false),
				buttonType = buttonType,
				clickAddActivityAction = listener::onAddActivityClick,
				clickCreateCommunityAction = listener::onCreateCommunityClick,
				clickSaveCommunityAction = listener::onSaveCommunityClick,
				footerListener = footerListener,
			).also { footerViewHolder = it }
			else -> error("Unknown view type $viewType")
		}
	}

	override fun getItemCount(): Int = HEADER_COUNT + community.activityTypes.size + FOOTER_COUNT

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The footer has no bind step. Its button setup happens in init, and it reads the
		// community only at click time.
		when (holder) {
			is HeaderVH -> holder.bind(community, photoUri, error)
			is ActivityItemVH -> holder.bind(community.activityTypes[position - HEADER_COUNT])
		}
	}

	/**
	 * A null argument is ignored and the current community stays in place.
	 */
	fun updateCommunity(community: CommunityModel?) {
		if (community != null) {
			this.community = community
			notifyDataSetChanged()
		}
	}

	fun updatePhoto(photoUri: Uri?) {
		this.photoUri = photoUri
		notifyDataSetChanged()
	}

	fun showCreateCommunityButtonProgress(show: Boolean) {
		footerViewHolder?.showCreateCommunityButtonProgress(show)
	}

	fun setError(error: CreateCommunityViewModel.ValidationFieldException?) {
		this.error = error
		notifyDataSetChanged()
	}

	/**
	 * Each callback swaps in a copy of community with one field changed. Nothing is re-rendered
	 * here, because the header views already show the new value.
	 */
	private val headerListener = object : HeaderVH.Listener {

		override fun onChangeCommunityName(name: String) {
			community = community.copy(
				name = name,
			)
		}

		override fun onChangeCommunityDescription(description: String) {
			community = community.copy(
				description = description,
			)
		}

		// Permission ALL is only offered for public communities. Changing to PRIVATE or HIDDEN
		// while permission is ALL therefore demotes it to SUBSCRIBERS; any other permission is
		// kept.
		override fun onChangeCommunityType(type: CommunityType) {
			community = community.copy(
				type = type,
				permission = if (type != CommunityType.PUBLIC && community.permission == PermissionType.ALL) {
					PermissionType.SUBSCRIBERS
				} else {
					community.permission
				}
			)
		}

		override fun onChangeCommunityPermission(permission: PermissionType) {
			community = community.copy(
				permission = permission,
			)
		}
	}

	/**
	 * A getter rather than a stored value, so the footer always submits the latest edits without
	 * being rebound.
	 */
	private val footerListener = object : FooterVH.Listener {

		override val community: CommunityModel
			get() = this@CreateCommunityAdapter.community
	}

	/**
	 * viewHolder header
	 */
	private class HeaderVH(
		private val binding: ItemCreateCommunityHeaderBinding,
		clickChangeImageAction: () -> Unit,
		private val headerListener: Listener,
	) : RecyclerView.ViewHolder(binding.root), CompoundButton.OnCheckedChangeListener {

		interface Listener {
			fun onChangeCommunityName(name: String)
			fun onChangeCommunityDescription(description: String)
			fun onChangeCommunityType(type: CommunityType)
			fun onChangeCommunityPermission(permission: PermissionType)
		}

		/**
		 * Listeners are attached once per holder, not on every bind. All six radio buttons share
		 * this holder's onCheckedChanged.
		 */
		init {
			binding.createCommunityPhotoButton.setOnSingleClickListener(clickChangeImageAction)
			binding.createCommunityNameEdit.addTextChangedListener(
				TextWatcherWrapper({ editable ->
					headerListener.onChangeCommunityName(name = editable.toString())
				})
			)
			binding.createCommunityDescriptionEdit.addTextChangedListener(
				TextWatcherWrapper({ editable ->
					headerListener.onChangeCommunityDescription(description = editable.toString())
				})
			)
			binding.createCommunityTypePublicRadioButton.setOnCheckedChangeListener(this)
			binding.createCommunityTypePrivateRadioButton.setOnCheckedChangeListener(this)
			binding.createCommunityTypeHiddenRadioButton.setOnCheckedChangeListener(this)
			binding.createCommunityRightsAllRadioButton.setOnCheckedChangeListener(this)
			binding.createCommunityRightsOnlySubsRadioButton.setOnCheckedChangeListener(this)
			binding.createCommunityRightsOnlyMeRadioButton.setOnCheckedChangeListener(this)
		}

		/**
		 * Checking a radio button in a group also unchecks its sibling. Only the checked event is
		 * handled, so each change is reported exactly once.
		 */
		override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
			if (isChecked) {
				// A button id maps to either a CommunityType or a PermissionType. An unknown id
				// gives null, which matches neither branch below.
				val data: Any? = when (buttonView.id) {
					binding.createCommunityTypePublicRadioButton.id -> CommunityType.PUBLIC
					binding.createCommunityTypePrivateRadioButton.id -> CommunityType.PRIVATE
					binding.createCommunityTypeHiddenRadioButton.id -> CommunityType.HIDDEN
					binding.createCommunityRightsAllRadioButton.id -> PermissionType.ALL
					binding.createCommunityRightsOnlySubsRadioButton.id -> PermissionType.SUBSCRIBERS
					binding.createCommunityRightsOnlyMeRadioButton.id -> PermissionType.OWNER
					else -> null
				}
				when (data) {
					is CommunityType -> {
						headerListener.onChangeCommunityType(data)
						// The ALL option is shown only for PUBLIC, in step with the adapter's
						// demotion rule.
						binding.createCommunityRightsAllRadioButton.visibility = if (data == CommunityType.PUBLIC) {
							View.VISIBLE
						} else {
							View.GONE
						}
						// If ALL was selected, selection moves to SUBSCRIBERS. Checking that
						// button fires onCheckedChanged again and reports SUBSCRIBERS as the
						// permission.
						if (data != CommunityType.PUBLIC && binding.createCommunityRightsAllRadioButton.isChecked) {
							binding.createCommunityRightsAllRadioButton.isChecked = false
							binding.createCommunityRightsOnlySubsRadioButton.isChecked = true
						}
					}
					is PermissionType -> {
						headerListener.onChangeCommunityPermission(data)
					}
				}
			}
		}

		fun bind(
			community: CommunityModel,
			photoUri: Uri?,
			error: CreateCommunityViewModel.ValidationFieldException?,
		) {
			// A newly picked photo takes precedence over the stored logo. When both are null the
			// placeholder shows and the title asks to add a photo instead of change it.
			val model = photoUri ?: community.logoUrl
			binding.createCommunityPhoto.loadImage(
				model,
				com.melrazo.core.R.drawable.ic_logo_placeholder,
				true,
			)
			binding.createCommunityPhotoTitle.setText(
				if (model == null) {
					com.melrazo.core.R.string.add_photo
				} else {
					com.melrazo.core.R.string.change_photo
				}
			)
			binding.createCommunityNameEdit.setText(community.name)
			binding.createCommunityDescriptionEdit.setText(community.description)
			// Setting isChecked here fires onCheckedChanged, which writes the same type back
			// through headerListener.
			when (community.type) {
				CommunityType.PUBLIC -> binding.createCommunityTypePublicRadioButton.isChecked = true
				CommunityType.PRIVATE -> binding.createCommunityTypePrivateRadioButton.isChecked = true
				CommunityType.HIDDEN -> binding.createCommunityTypeHiddenRadioButton.isChecked = true
			}
			when (community.permission) {
				PermissionType.ALL -> binding.createCommunityRightsAllRadioButton.isChecked = true
				PermissionType.SUBSCRIBERS -> binding.createCommunityRightsOnlySubsRadioButton.isChecked = true
				PermissionType.OWNER -> binding.createCommunityRightsOnlyMeRadioButton.isChecked = true
			}
			// Visibility must be recomputed on bind, because a rebind brings the stored type and
			// not the last radio click.
			binding.createCommunityRightsAllRadioButton.visibility = if (community.type != CommunityType.PUBLIC) {
				View.GONE
			} else {
				View.VISIBLE
			}
			// Only one field error is shown at a time, and the other field's error is cleared.
			// With no error, both fields are cleared.
			error?.run {
				when (error) {
					is CreateCommunityViewModel.ValidationFieldException.CommunityNameFieldEmptyException -> {
						binding.createCommunityNameEdit
							.setError(getString(com.melrazo.core.R.string.item_is_required_error))
						binding.createCommunityDescriptionEdit.showError(false)
					}
					is CreateCommunityViewModel.ValidationFieldException.CommunityDescFieldEmptyException -> {
						binding.createCommunityDescriptionEdit
							.setError(getString(com.melrazo.core.R.string.item_is_required_error))
						binding.createCommunityNameEdit.showError(false)
					}
				}
			} ?: run {
				binding.createCommunityNameEdit.showError(false)
				binding.createCommunityDescriptionEdit.showError(false)
			}
		}

		/**
		 * Lets the error branches above pass a message string to showError.
		 */
		private fun TextInputView.setError(error: String) = showError(error)
	}

	/**
	 * ViewHolder footer
	 */
	private class FooterVH(
		private val binding: ItemCreateCommunityFooterBinding,
		buttonType: ButtonType,
		clickAddActivityAction: () -> Unit,
		clickCreateCommunityAction: (CommunityModel) -> Unit,
		clickSaveCommunityAction: (CommunityModel) -> Unit,
		footerListener: Listener,
	) : RecyclerView.ViewHolder(binding.root) {

		interface Listener {
			val community: CommunityModel
		}

		/**
		 * The button title and the callback it fires are fixed by buttonType when the holder is
		 * created.
		 */
		init {
			binding.itemCreateCommunityAddActivityButton.setOnSingleClickListener(
				clickAddActivityAction
			)
			binding.itemCreateCommunityButton.run {
				setTitle(resId = when (buttonType) {
					ButtonType.CREATE -> R.string.fragment_create_community_button
					ButtonType.SAVE -> R.string.fragment_create_community_information_button
				})
				// The community is read when the button is tapped, not when the holder is created.
				setOnSingleClickListener {
					when (buttonType) {
						ButtonType.CREATE -> clickCreateCommunityAction.invoke(footerListener.community)
						ButtonType.SAVE -> clickSaveCommunityAction.invoke(footerListener.community)
					}
				}
			}
		}

		/**
		 * Called through the adapter's stored footerViewHolder. It has no effect on a footer that
		 * has not been created yet.
		 */
		fun showCreateCommunityButtonProgress(show: Boolean) {
			binding.itemCreateCommunityButton.showProgress(show)
		}
	}

	private class ActivityItemVH(
		private val binding: ItemCreateCommunityActivityBinding,
	) : RecyclerView.ViewHolder(binding.root) {

		/**
		 * Activity rows show only the activity name and have no click handling.
		 */
		fun bind(model: ActivityTypeModel) {
			binding.communityActivityText.text = model.name
		}
	}
}
