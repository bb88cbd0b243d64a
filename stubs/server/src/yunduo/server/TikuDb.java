/*
 * Part of the backend stand-in (stubs/server): the offline question bank of the older tiku/* flow.
 * It writes a subject's chapters, sections, topics, options and papers from the seed into a SQLite
 * file subject<id>.db (the tables the app's greenDAO entities and raw SQL read; column names in lower case, as the raw SQL's
 * getColumnIndex("remote_id") looks them up case-sensitively), zips it and keeps
 * the ZIP under /files/tiku/. The SQLite driver (org.xerial:sqlite-jdbc) is looked up only when a
 * bank is first asked for.
 */
package yunduo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class TikuDb {
    private TikuDb() {
    }

    private static final String[] TABLES = {
            "TIKU_TOPIC(_id integer primary key, remote_id integer not null, parent_id integer not null, topic_name text, topic_type text,"
                    + " answer text, analyse_word text, status text, company_id integer, tiku_subject_id integer, paper_flag integer)",
            "TIKU_TOPIC_OPTION(_id integer primary key, topic_id integer, option_no text, option_name text)",
            "TIKU_CHAPTER(_id integer primary key, remote_id integer, chapter_name text)",
            "TIKU_SECTION(_id integer primary key, remote_id integer, chapter_id integer, section_name text, topic_num integer)",
            "TIKU_PAPER(_id integer primary key, remote_id integer not null, paper_name text, paper_type text, exam_time integer, total_score real)",
            "TIKU_PAPER_TOPIC(_id integer primary key, paper_id integer, topic_id integer, parent_id integer, topic_type text, topic_score real)",
            "TIKU_TOPIC_CONFIG(_id integer primary key, get_topic_num integer not null, chapter_test_name text, quick_test_name text,"
                    + " simulated_test_name text, free_stu_try integer, nologin_topic_flag integer, nologin_topic_num integer, section_topic_flag integer,"
                    + " section_topic_num text, topic__of__after__class integer, topic__of__all integer, topic__of__all__not__paper integer,"
                    + " topic__of__exam integer, topic__of__model integer, topic__of__past integer)",
            "tiku_topic_exampoint(topic_id integer, chapter_id integer, section_id integer)",
            "tiku_config(config_type text, config_value text, del_flag integer, company_id integer, school_id integer)"};

    /** What the bank of a subject holds; its CRC is the version the app compares (timestamp). */
    static JsonObject content(Db db, long subject) {
        List<JsonObject> topics = db.rows("topics", t -> J.l(t, "subjectId") == subject);
        JsonArray papers = new JsonArray();
        for (JsonObject p : db.rows("papers")) {
            for (JsonObject t : topics) if (J.ids(p, "topicIds").contains(J.l(t, "id"))) {
                papers.add(p);
                break;
            }
        }
        return J.o("chapters", J.a(db.rows("tikuChapters", c -> J.l(c, "subjectId") == subject)), "topics", J.a(topics), "papers", papers);
    }

    static long version(JsonObject content) {
        CRC32 crc = new CRC32();
        crc.update(content.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return crc.getValue();
    }

    /** The ZIP holding subject<id>.db for the company, built from the content. */
    static byte[] zip(Db db, JsonObject company, long subject, JsonObject content) throws Exception {
        Path dir = Files.createTempDirectory("yunduo-tiku");
        Path file = dir.resolve("subject" + subject + ".db");
        Driver driver = (Driver) Class.forName("org.sqlite.JDBC").getDeclaredConstructor().newInstance();
        try (Connection c = driver.connect("jdbc:sqlite:" + file, new Properties())) {
            c.setAutoCommit(false);
            try (Statement s = c.createStatement()) {
                for (String t : TABLES) s.execute("CREATE TABLE " + t);
            }
            write(db, c, company, subject, content);
            c.commit();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry(file.getFileName().toString()));
            z.write(Files.readAllBytes(file));
            z.closeEntry();
        }
        Files.delete(file);
        Files.delete(dir);
        return out.toByteArray();
    }

    private static void write(Db db, Connection c, JsonObject company, long subject, JsonObject content) throws Exception {
        long companyId = J.l(company, "id");
        List<JsonObject> topics = J.list(J.arr(content, "topics"));
        for (JsonObject ch : J.list(J.arr(content, "chapters"))) {
            insert(c, "TIKU_CHAPTER(REMOTE_ID, CHAPTER_NAME)", J.l(ch, "id"), J.s(ch, "chapter_name"));
            for (JsonObject se : J.list(J.arr(ch, "sections"))) {
                long n = topics.stream().filter(t -> J.l(t, "sectionId") == J.l(se, "id")).count();
                insert(c, "TIKU_SECTION(REMOTE_ID, CHAPTER_ID, SECTION_NAME, TOPIC_NUM)", J.l(se, "id"), J.l(ch, "id"), J.s(se, "section_name"), n);
            }
        }
        for (JsonObject t : topics) {
            long id = J.l(t, "id");
            boolean inChapter = J.l(t, "chapterId") > 0;
            insert(c, "TIKU_TOPIC(REMOTE_ID, PARENT_ID, TOPIC_NAME, TOPIC_TYPE, ANSWER, ANALYSE_WORD, STATUS, COMPANY_ID, TIKU_SUBJECT_ID, PAPER_FLAG)",
                    id, J.l(t, "parentId"), J.s(t, "topic_name"), J.s(t, "topic_type"), J.s(t, "answer"), J.s(t, "analyse_word"),
                    "PAPER_STATUS_PUBLISH", companyId, subject, inChapter ? 0 : 1);
            for (JsonObject o : J.list(J.arr(t, "options"))) {
                insert(c, "TIKU_TOPIC_OPTION(TOPIC_ID, OPTION_NO, OPTION_NAME)", id, J.s(o, "option_no"), J.s(o, "option_name"));
            }
            if (inChapter) insert(c, "tiku_topic_exampoint(topic_id, chapter_id, section_id)", id, J.l(t, "chapterId"), J.l(t, "sectionId"));
        }
        for (JsonObject p : J.list(J.arr(content, "papers"))) {
            double total = 0;
            for (JsonObject t : topics) {
                if (!J.ids(p, "topicIds").contains(J.l(t, "id"))) continue;
                total += J.d(t, "topic_score");
                insert(c, "TIKU_PAPER_TOPIC(PAPER_ID, TOPIC_ID, PARENT_ID, TOPIC_TYPE, TOPIC_SCORE)", J.l(p, "id"), J.l(t, "id"), J.l(t, "parentId"),
                        J.s(t, "topic_type"), J.d(t, "topic_score"));
            }
            String type = J.s(p, "paper_type");
            insert(c, "TIKU_PAPER(REMOTE_ID, PAPER_NAME, PAPER_TYPE, EXAM_TIME, TOTAL_SCORE)", J.l(p, "id"), J.s(p, "paper_name"),
                    type.isEmpty() ? "PAPER_TYPE_MODEL" : type, J.l(p, "exam_time"), total);
        }
        JsonObject k = J.obj(company, "tikuConfig");
        insert(c, "TIKU_TOPIC_CONFIG(GET_TOPIC_NUM, CHAPTER_TEST_NAME, QUICK_TEST_NAME, SIMULATED_TEST_NAME, FREE_STU_TRY, NOLOGIN_TOPIC_FLAG,"
                        + " NOLOGIN_TOPIC_NUM, SECTION_TOPIC_FLAG, SECTION_TOPIC_NUM, TOPIC__OF__AFTER__CLASS, TOPIC__OF__ALL, TOPIC__OF__ALL__NOT__PAPER,"
                        + " TOPIC__OF__EXAM, TOPIC__OF__MODEL, TOPIC__OF__PAST)",
                J.l(k, "getTopicNum"), J.s(k, "chapterTestName"), J.s(k, "quickTestName"), J.s(k, "simulatedTestName"), J.l(k, "freeStuTry"),
                J.l(k, "nologinTopicFlag"), J.l(k, "nologinTopicNum"), J.l(k, "sectionTopicFlag"), J.s(k, "sectionTopicNum"),
                J.l(k, "TOPIC_OF_AFTER_CLASS"), J.l(k, "TOPIC_OF_ALL"), J.l(k, "TOPIC_OF_ALL_NOT_PAPER"), J.l(k, "TOPIC_OF_EXAM"),
                J.l(k, "TOPIC_OF_MODEL"), J.l(k, "TOPIC_OF_PAST"));
        // 题目范围（tiku_config）：配置里值为 0 的项打开，与 TIKU_TOPIC_CONFIG 的含义相同
        for (JsonObject school : db.rows("schools", s -> J.l(s, "companyId") == companyId)) {
            for (String range : new String[]{"TOPIC_OF_ALL", "TOPIC_OF_ALL_NOT_PAPER", "TOPIC_OF_PAST", "TOPIC_OF_MODEL", "TOPIC_OF_AFTER_CLASS", "TOPIC_OF_EXAM"}) {
                if (k.has(range) && J.l(k, range) == 0) insert(c, "tiku_config(config_type, config_value, del_flag, company_id, school_id)",
                        "TIKU_OBTAIN_TOPIC_RANGE", range, 0, companyId, J.l(school, "id"));
            }
            if (J.l(k, "sectionTopicFlag") == 0) insert(c, "tiku_config(config_type, config_value, del_flag, company_id, school_id)",
                    "TIKU_CHAPTER_SCOPE", "TIKU_CHAPTER_SCOPE_TRUE", 1, companyId, J.l(school, "id"));
        }
    }

    private static void insert(Connection c, String into, Object... values) throws Exception {
        StringBuilder q = new StringBuilder("INSERT INTO ").append(into).append(" VALUES (");
        for (int i = 0; i < values.length; i++) q.append(i == 0 ? "?" : ",?");
        try (PreparedStatement s = c.prepareStatement(q.append(")").toString())) {
            for (int i = 0; i < values.length; i++) s.setObject(i + 1, values[i]);
            s.executeUpdate();
        }
    }
}
