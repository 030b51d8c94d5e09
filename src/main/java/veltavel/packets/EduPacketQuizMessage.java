package veltavel.packets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ei;
import unnamed.ej;

/**
 * Every string field defaults to "", so writeUTF never meets null unless a constructor passes one
 * in.
 */
public class EduPacketQuizMessage extends ei{
    
    // The id of the quiz
    public String questionID = "";
    
    // The title of the quiz
    public String questionTitle = "";
    
    // The text of the question
    public String questionText = "";
    
    // The number of answers ("0" for fill in the blank)
    public String questionNumAnswers = "";
    
    // The location of where it is at
    public String location = "";
    
    public String questionAnswer1 = "";
    public String questionAnswer2 = "";
    public String questionAnswer3 = "";
    public String questionAnswer4 = "";
    public String questionAnswer5 = "";

    /**
     * Empty constructor
     */
    public EduPacketQuizMessage(){ }
    
    /**
     * Constructor
     * @param quizid The id of the quiz
     * @param quizTitle The title of the quiz
     * @param quizText The text of the quiz
     * @param questionNumAnswers The number of answers
     * @param location The location of the quiz
     */
    public EduPacketQuizMessage(String quizid, String quizTitle, String quizText, String questionNumAnswers, String questionAnswer1, 
            String questionAnswer2, String questionAnswer3, String questionAnswer4, String questionAnswer5, String location) {
        
        this.questionID = quizid;
        this.questionTitle = quizTitle;
        this.questionText = quizText;
        this.questionNumAnswers = questionNumAnswers;
        this.questionAnswer1 = questionAnswer1;
        this.questionAnswer2 = questionAnswer2;
        this.questionAnswer3 = questionAnswer3;
        this.questionAnswer4 = questionAnswer4;
        this.questionAnswer5 = questionAnswer5;
        this.location = location;
    }
    
    
    /**
     * Constructor
     * @param quizFields the quiz fields
     * @param location The location coordinate
     */
    public EduPacketQuizMessage(String[] quizFields, String location){

        // Expected layout is id, title, text, answer count, then that many answers. A null or
        // one-element array yields an all-empty quiz. Any other array shorter than 4 plus the
        // count throws ArrayIndexOutOfBoundsException.
        if (quizFields != null && quizFields.length != 1){
            questionID = quizFields[0];
            questionTitle = quizFields[1];
            questionText = quizFields[2];
            questionNumAnswers = quizFields[3];

            if(!questionNumAnswers.equals("0"))
            {
               List questionAnswerList = new ArrayList();
               for(int i = 0; i < 5; i++)
               {
                   // The count must parse as an int. For example, {"q1", "Title", "Which?", "2",
                   // "A", "B"} gives answers "A", "B", "", "", "". Entries past the fifth answer
                   // are ignored, and a negative count leaves all five empty.
                   if(i < Integer.parseInt(questionNumAnswers))
                   {
                        questionAnswerList.add(i,quizFields[4+i]);
                   }   
                   else
                   {    
                       questionAnswerList.add(i,"");
                   }   
               }
               questionAnswer1 = (String) questionAnswerList.get(0);
               questionAnswer2 = (String) questionAnswerList.get(1);
               questionAnswer3 = (String) questionAnswerList.get(2);
               questionAnswer4 = (String) questionAnswerList.get(3);
               questionAnswer5 = (String) questionAnswerList.get(4);
            }
            
            if(questionNumAnswers.equals("0"))
            {
                try
                {
                    // The answer is this question's fifth field: "a,b,c,0,ans" gives "ans". Only
                    // questionAnswer1 is set; the other answers keep their "" defaults.
                    questionAnswer1 = quizFields[4];
                }
                catch(Exception e)
                {
                    // The answer for the fill in the blank question is missing
                    System.out.println("Failed to find the answer for fill blank in file");
                    questionAnswer1 = "";
                    questionAnswer2 = "";
                    questionAnswer3 = "";
                    questionAnswer4 = "";
                    questionAnswer5 = "";
                }
                
            }
            
        }else{
            questionID = "";
            questionTitle = "";
            questionText = "";
            questionNumAnswers = "";
            questionAnswer1 = "";
            questionAnswer2 = "";
            questionAnswer3 = "";
            questionAnswer4 = "";
            questionAnswer5 = "";
        }
        // location is assigned on every path, including the empty-quiz branch.
        this.location = location;
    }
    
    /**
     * Read the packet from the datainputstream
     * @param datainputstream
     * @throws IOException
     */
    @Override
    public void a(DataInputStream datainputstream) throws IOException {
        // Ten strings in the same order they are written below.
        questionID = datainputstream.readUTF();
        questionTitle = datainputstream.readUTF();
        questionText = datainputstream.readUTF();
        questionNumAnswers = datainputstream.readUTF();
        questionAnswer1 = datainputstream.readUTF();
        questionAnswer2 = datainputstream.readUTF();
        questionAnswer3 = datainputstream.readUTF();
        questionAnswer4 = datainputstream.readUTF();
        questionAnswer5 = datainputstream.readUTF();
        location = datainputstream.readUTF();
    }

    /**
     * Send the data
     * @param dataoutputstream
     * @throws IOException
     */
    @Override
    public void a(DataOutputStream dataoutputstream) throws IOException {
        dataoutputstream.writeUTF(questionID);
        dataoutputstream.writeUTF(questionTitle);
        dataoutputstream.writeUTF(questionText);
        dataoutputstream.writeUTF(questionNumAnswers);
        dataoutputstream.writeUTF(questionAnswer1);
        dataoutputstream.writeUTF(questionAnswer2);
        dataoutputstream.writeUTF(questionAnswer3);
        dataoutputstream.writeUTF(questionAnswer4);
        dataoutputstream.writeUTF(questionAnswer5);
        dataoutputstream.writeUTF(location);
    }

    /**
     * Pass the packet to the net handler
     * @param nethandler
     */
    @Override
    public void a(ej nethandler) {
        nethandler.handleQuiz(this);
    }

    /**
     * How large this packet is
     *
     * @return the packet size
     */
    @Override
    public int a() {
        // Fixed at 5000, whatever the content.
        return 5000;
    }
    
}
