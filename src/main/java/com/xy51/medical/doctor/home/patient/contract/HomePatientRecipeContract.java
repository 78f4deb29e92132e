package com.xy51.medical.doctor.home.patient.contract;

import com.draneria.base.entity.DictionaryEntity;
import com.draneria.mvp.base.IBaseModel;
import com.draneria.mvp.base.IBaseView;
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity;
import com.xy51.medical.doctor.home.entity.RecipeEntity;
import com.xy51.medical.doctor.home.entity.SelectSkuByShopEntity;
import com.xy51.medical.doctor.home.entity.TemplateListEntity;

import java.util.List;

/**
 * Java, because the presenter passes a read-only List where the screen's override takes a MutableList
 * (recipeDrugListSuccess), as with ResponseListener.
 */
public interface HomePatientRecipeContract {

    interface View extends IBaseView {
        /** The prescription was stored under recipeId (new or changed). */
        void addSuccess(String recipeId);

        /** The drugs the order already asks for. */
        void recipeDrugListSuccess(List<TemplateListEntity.Info> list);

        /** The prescription of the order (empty when none yet) and the order's drug type. */
        void recipeSuccess(String recipeId, int medicineType);

        void recipeInfoSuccess(RecipeEntity entity);

        /** The signing page of the prescription. */
        void templateUpdate(String recipeId, String url);

        void isSign(boolean isSign);

        void frequency(List<DictionaryEntity> list);

        void jianfa(List<DictionaryEntity> list);

        void fufa(List<DictionaryEntity> list);

        void selectSkuByShop(List<HerbalDetailEntity> oldList, List<SelectSkuByShopEntity> list);
    }

    interface Model extends IBaseModel {
    }
}
