/*
 * Turns a promo banner entity into a displayable banner model, but only when the injected target
 * mapper can resolve its target screen. The id, colors, image URL, title and text are copied once
 * that succeeds.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PromoBannerEntity
import com.dalneza.brokstock.domain.entity.TargetScreenEntity
import com.dalneza.brokstock.presentation.model.PromoBannerModel
import com.dalneza.brokstock.presentation.model.TargetScreenModel
import com.dalneza.brokstock.utility.Mapper

/**
 * Mapper from [PromoBannerEntity] to [PromoBannerModel].
 *
 * In case it is impossible to map the banner target into [TargetScreenModel],
 * the mapping will return null.
 */
class PromoBannerMapper(
    private val targetScreenMapper: Mapper<TargetScreenEntity, TargetScreenModel?>
) : Mapper<PromoBannerEntity, PromoBannerModel?> {

    /**
     * The target is mapped first, so a banner pointing at an unknown screen is dropped before any
     * model is built, and callers receive null for it.
     */
    override fun map(subject: PromoBannerEntity): PromoBannerModel? = subject.let { promoBanner ->
        targetScreenMapper
            .map(promoBanner.target)
            ?.let { targetScreenModel ->
                PromoBannerModel(
                    id = promoBanner.id,
                    backgroundColor = promoBanner.backgroundColor,
                    textColor = promoBanner.textColor,
                    imageUrl = promoBanner.imageUrl,
                    title = promoBanner.title,
                    text = promoBanner.text,
                    target = targetScreenModel
                )
            }
    }
}
