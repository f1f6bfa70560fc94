/*
 * Builds the ObjectBox store setup for three persisted entities: VideoPosition, DownloadInfo and
 * TeacherInfo. builder() first asks getModel() for a binary model, then registers each entity's
 * info object on the builder it returns. getModel() records the highest entity and index ids, then
 * has one helper per entity declare its properties with fixed numeric ids and uids. Each entity is
 * defined twice, once in the model and once in the register call, so the two lists must stay in
 * step.
 */
package com.renvenia.jjxsw;

import com.renvenia.jjxsw.bean.VideoPosition_;
import com.renvenia.jjxsw.box.DownloadInfo_;
import com.renvenia.jjxsw.box.TeacherInfo_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Returns a builder that the caller still has to configure and build. Model bytes and entity
     * registrations have to describe the same three entities.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(VideoPosition_.__INSTANCE);
        builder.entity(DownloadInfo_.__INSTANCE);
        builder.entity(TeacherInfo_.__INSTANCE);
        return builder;
    }

    /**
     * The last-id calls go first and each entity helper follows. Every helper ends its entity with
     * entityDone() before the next one starts, and build() then turns the whole model into bytes.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The id 3 and uid given here are the same as TeacherInfo's entity id, so a new entity
        // needs id 4 with its own uid, and this line must be raised to match.
        modelBuilder.lastEntityId(3, 6062102186796696413L);
        // Matches the indexId of DownloadInfo.teacherId, the higher of the two indexes declared in
        // this model.
        modelBuilder.lastIndexId(4, 3445149879232534085L);
        // Zero marks that no entity in this model declares a relation.
        modelBuilder.lastRelationId(0, 0L);
        buildEntityVideoPosition(modelBuilder);
        buildEntityDownloadInfo(modelBuilder);
        buildEntityTeacherInfo(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityVideoPosition(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VideoPosition");
        // lastPropertyId repeats the id and uid of isPlayCompleted, which is the highest property
        // id in this entity.
        entityBuilder.id(1, 473931693888439291L).lastPropertyId(4, 43332607615713869L);
        entityBuilder.flags(1);
        // The second argument of property() is the ObjectBox type code for the field. The flag
        // value 1 is set on each id property except TeacherInfo's.
        entityBuilder.property("id", 6).id(1, 3371012267893212763L).flags(1);
        entityBuilder.property("videoId", 9).id(2, 4488595114653332053L);
        entityBuilder.property("position", 5).id(3, 1130470088423888925L).flags(4);
        entityBuilder.property("isPlayCompleted", 1).id(4, 43332607615713869L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityDownloadInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownloadInfo");
        // Property ids are stable identities, not positions. userId is declared first after id but
        // holds 24, the highest, which is why lastPropertyId points at it.
        entityBuilder.id(2, 4887061947193336342L).lastPropertyId(24, 4123968750578623740L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6618738702280412615L).flags(1);
        entityBuilder.property("userId", 9).id(24, 4123968750578623740L);
        entityBuilder.property("videoId", 9).id(2, 4933653022671255883L);
        entityBuilder.property("duration", 9).id(23, 8804005994556623059L);
        // courseId and teacherId are the two properties here that carry an index, with index ids 3
        // and 4 and flag 2048.
        entityBuilder.property("courseId", 9).id(18, 3903189309344717706L).flags(2048).indexId(3, 6258818158441294760L);
        entityBuilder.property("courseName", 9).id(19, 6730070425806156124L);
        entityBuilder.property("teacherId", 9).id(20, 304455435260733102L).flags(2048).indexId(4, 3445149879232534085L);
        entityBuilder.property("zjName", 9).id(21, 6889670380563510699L);
        entityBuilder.property("teacherName", 9).id(22, 6424157974095045550L);
        entityBuilder.property("title", 9).id(3, 6721027013485395393L);
        entityBuilder.property("format", 9).id(4, 7883480581089606156L);
        entityBuilder.property("downloadMode", 5).id(5, 8674826285851143622L).flags(4);
        entityBuilder.property("videoCover", 9).id(6, 5041174544306444033L);
        entityBuilder.property("start", 6).id(7, 3507958051732163174L).flags(4);
        entityBuilder.property("end", 6).id(8, 4885222079708960526L).flags(4);
        entityBuilder.property("status", 5).id(9, 1312759393858150780L).flags(4);
        entityBuilder.property("createTime", 10).id(10, 6541156047807080579L);
        entityBuilder.property("definition", 5).id(11, 60881566331946861L).flags(4);
        entityBuilder.property("firstSubtitleStatus", 5).id(12, 6400957094062838270L).flags(4);
        entityBuilder.property("secondSubtitleStatus", 5).id(13, 3199611223582683491L).flags(4);
        entityBuilder.property("subtitleNum", 5).id(14, 3725888608112086967L).flags(4);
        entityBuilder.property("logoPath", 9).id(15, 6659998208662369430L);
        entityBuilder.property("subtitleModel", 5).id(16, 5758723457294637404L).flags(4);
        entityBuilder.property("marqueeData", 9).id(17, 8998730252914138469L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTeacherInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TeacherInfo");
        // Unlike the other two entities, TeacherInfo makes no entityBuilder.flags call. Its
        // lastPropertyId of 7 matches userId.
        entityBuilder.id(3, 6062102186796696413L).lastPropertyId(7, 5266370068339590338L);
        // Here 129 is the bit 1 used by the other id properties plus 128.
        entityBuilder.property("id", 6).id(1, 4090682607417380487L).flags(129);
        entityBuilder.property("teacherId", 9).id(2, 1499890303798494433L);
        entityBuilder.property("teacherName", 9).id(3, 2996227690963260155L);
        entityBuilder.property("courseId", 9).id(4, 9066670391475503041L);
        entityBuilder.property("courseName", 9).id(5, 908424172429019356L);
        entityBuilder.property("vodeoId", 9).id(6, 418013916611841319L);
        entityBuilder.property("userId", 9).id(7, 5266370068339590338L);
        entityBuilder.entityDone();
    }
}
