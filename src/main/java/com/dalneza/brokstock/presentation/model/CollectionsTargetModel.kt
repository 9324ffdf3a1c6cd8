/*
 * Holds one navigation target: a screen name, optional URLs and display text, an optional list of
 * redirects and an optional child target of the same type, so targets can chain. The model moves
 * between Android components through Parcels. writeToParcel writes the fields in a fixed order and
 * puts a 1/0 presence marker before the redirect list and before the child target. CREATOR reads
 * them back in that same order and calls itself to rebuild the child. equals, hashCode and
 * toString cover all ten constructor values, including the two private ones.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

class CollectionsTargetModel(
    val screen: String,
    val originURL: String?,
    val collectionId: Long,
    private val dismissPageURL: String?,
    val icoPath: String?,
    val description: String?,
    val buttonTitle: String?,
    private val textAlignment: String?,
    val redirects: List<RedirectModel>?,
    val target: CollectionsTargetModel?
) : Parcelable {

    /**
     * Computed again on every read by passing the raw screen string to Screen.toEnumScreen;
     * nothing is cached.
     */
    val screenValue: Screen
        get() = Screen.toEnumScreen(screen)

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Compares by value at every level: redirects use list equality, and target recurses into
        // the child's equals, so two chains are equal only if each nested level matches.
        return this === other || other is CollectionsTargetModel && screen == other.screen
                && originURL == other.originURL && collectionId == other.collectionId
                && dismissPageURL == other.dismissPageURL && icoPath == other.icoPath
                && description == other.description && buttonTitle == other.buttonTitle
                && textAlignment == other.textAlignment && redirects == other.redirects
                && target == other.target
    }

    override fun hashCode(): Int {
        // Folds each field with the usual 31 multiplier, and a null field adds 0, so objects that
        // are equal under equals, including ones with the same null fields, get the same hash.
        var result = screen.hashCode()
        result = 31 * result + (originURL?.hashCode() ?: 0)
        result = 31 * result + collectionId.hashCode()
        result = 31 * result + (dismissPageURL?.hashCode() ?: 0)
        result = 31 * result + (icoPath?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (buttonTitle?.hashCode() ?: 0)
        result = 31 * result + (textAlignment?.hashCode() ?: 0)
        result = 31 * result + (redirects?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CollectionsTargetModel(screen=$screen, originURL=$originURL, " +
                "collectionId=$collectionId, dismissPageURL=$dismissPageURL, icoPath=$icoPath, " +
                "description=$description, buttonTitle=$buttonTitle, " +
                "textAlignment=$textAlignment, redirects=$redirects, target=$target)"
    }

    //region Parcelable methods
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionsTargetModel> {
            override fun createFromParcel(source: Parcel): CollectionsTargetModel {
                // screen is non-null, so the !! throws NullPointerException if the parcel holds a
                // null string at this position.
                val screen: String = source.readString()!!
                val originURL: String? = source.readString()
                val collectionId: Long = source.readLong()
                val dismissPageURL: String? = source.readString()
                val icoPath: String? = source.readString()
                val description: String? = source.readString()
                val buttonTitle: String? = source.readString()
                val textAlignment: String? = source.readString()
                // A marker of 0 means the list was null. Any other marker is followed by a size
                // and that many RedirectModel records. For example, marker 1 and size 2 read two
                // records. An empty list is written as 1, 0 and comes back as an empty list, not
                // null.
                val redirects =
                    if (source.readInt() != 0) {
                        val size = source.readInt()
                        ArrayList<RedirectModel>(size).apply {
                            for (i in 0 until size) {
                                add(RedirectModel.CREATOR.createFromParcel(source))
                            }
                        }
                    } else null
                val collection =
                    if (source.readInt() != 0) createFromParcel(source) else null
                return CollectionsTargetModel(
                    screen,
                    originURL,
                    collectionId,
                    dismissPageURL,
                    icoPath,
                    description,
                    buttonTitle,
                    textAlignment,
                    redirects,
                    collection
                )
            }

            override fun newArray(size: Int): Array<CollectionsTargetModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order must match createFromParcel exactly; a field added or moved in one method
     * must be changed at the same position in the other, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screen)
        dest.writeString(originURL)
        dest.writeLong(collectionId)
        dest.writeString(dismissPageURL)
        dest.writeString(icoPath)
        dest.writeString(description)
        dest.writeString(buttonTitle)
        dest.writeString(textAlignment)
        if (redirects != null) {
            dest.writeInt(1)
            dest.writeInt(redirects.size)
            for (elem in redirects) {
                // Each redirect is written with flags 0 rather than the caller's flags.
                elem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        // The presence marker lets a null target end the recursion on both the write and the read
        // side.
        if (target != null) {
            dest.writeInt(1)
            target.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
    //endregion
}
